/*
 * Checks AnnotationsHandler against the class's @ClassAttributes and each method's
 * @MethodAttributes. File names resolve to absolute paths under the test resources, locator keys
 * match in any case, and each call hands out the next value of a data row.
 */
package core.annotations;

import com.relevantcodes.extentreports.LogStatus;

import core.TestNGMethods;
import core.reports.TestReporter;

import java.io.File;

import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * DataFile's name differs in case from TestData.txt on disk, and the lookup still finds it.
 */
@ClassAttributes(DataFile = "testdata.txt", LocatorsFile = "Locators.properties")
public class AnnotationsHandlerTest extends TestNGMethods {

	@Test
	public void classFilesAreFoundByName() {
		Assert.assertEquals(AnnotationsHandler.getClassDataFile(), new File("src/test/resources/data/TestData.txt").getAbsolutePath());
		Assert.assertEquals(AnnotationsHandler.getClassLocatorsFile(), new File("src/test/resources/locators/Locators.properties").getAbsolutePath());
	}

	@Test
	public void locatorsInAnyCaseAndMissingNameReported() {
		Assert.assertEquals(AnnotationsHandler.getTestCaseProperty("LOGIN.button"), "#login");
		// A missing key gives an empty string and logs an error line, which marks the method ERROR
		// without stopping it.
		Assert.assertEquals(AnnotationsHandler.getTestCaseProperty("Logout.Button"), "");
		Assert.assertEquals(TestReporter.logger.getRunStatus(), LogStatus.ERROR);
	}

	@Test
	@MethodAttributes(DataRow = 2)
	public void dataRowValuesHandedOutInTurn() {
		Assert.assertEquals(AnnotationsHandler.getValueOfDataRow(), "user2");
		Assert.assertEquals(AnnotationsHandler.getValueOfDataRow(), "pass2");
		Assert.assertEquals(AnnotationsHandler.getValueOfDataRow(), "Bob");
	}

	@Test
	@MethodAttributes(DataRow = 1, DataColumns = {3, 1})
	public void dataColumnsPickAndOrderValues() {
		Assert.assertEquals(AnnotationsHandler.getValueOfDataRow(), "Alice");
		Assert.assertEquals(AnnotationsHandler.getValueOfDataRow(), "user1");
	}

	@Test
	public void methodWithoutDataRowStops() {
		AssertionError error = Assert.expectThrows(AssertionError.class, AnnotationsHandler::getValueOfDataRow);
		Assert.assertTrue(error.getMessage().startsWith("DataRow has no data"));
	}
}
