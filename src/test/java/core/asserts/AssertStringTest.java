package core.asserts;

import com.relevantcodes.extentreports.LogStatus;

import core.TestNGMethods;
import core.reports.TestReporter;

import org.testng.Assert;
import org.testng.annotations.Test;

public class AssertStringTest extends TestNGMethods {

	@Test
	public void matchingStringsPass() {
		AssertString.assertEqualStrings("abc", "abc", "not equal");
		AssertString.assertNotEmptyString("abc", "empty");
		Assert.assertNotEquals(TestReporter.logger.getRunStatus(), LogStatus.FAIL);
	}

	@Test
	public void mismatchFailsAndIsLoggedFail() {
		Assert.expectThrows(AssertionError.class, () -> AssertString.assertEqualStrings("abc", "abd", "not equal"));
		Assert.assertEquals(TestReporter.logger.getRunStatus(), LogStatus.FAIL);
		Assert.expectThrows(AssertionError.class, () -> AssertString.assertNotEmptyString("", "empty"));
		Assert.expectThrows(AssertionError.class, () -> AssertString.assertNotEmptyString(null, "empty"));
	}
}
