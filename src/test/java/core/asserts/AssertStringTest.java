/*
 * Checks AssertString's outcomes on the current method's report node. Matching or non-empty
 * strings leave no FAIL, while an empty or null string logs FAIL and throws AssertionError.
 */
package core.asserts;

import com.relevantcodes.extentreports.LogStatus;

import core.TestNGMethods;
import core.reports.TestReporter;

import org.testng.Assert;
import org.testng.annotations.Test;

public class AssertStringTest extends TestNGMethods {

	// A mismatch of assertEqualStrings in the report: TestNGMethodsTest
	@Test
	public void matchingStringsPassEmptyStringFailsLoggedFail() {
		AssertString.assertEqualStrings("abc", "abc", "not equal");
		AssertString.assertNotEmptyString("abc", "empty");
		Assert.assertNotEquals(TestReporter.logger.getRunStatus(), LogStatus.FAIL);
		Assert.expectThrows(AssertionError.class, () -> AssertString.assertNotEmptyString("", "empty"));
		// Catching the AssertionError doesn't clear the FAIL already logged.
		Assert.assertEquals(TestReporter.logger.getRunStatus(), LogStatus.FAIL);
		Assert.expectThrows(AssertionError.class, () -> AssertString.assertNotEmptyString(null, "empty"));
	}
}
