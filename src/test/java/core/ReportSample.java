package core;

import core.asserts.AssertString;
import core.reports.TestReporter;

import org.testng.annotations.Test;

// The suite that TestNGMethodsTest runs in a JVM of its own, as a user's suite
public class ReportSample extends TestNGMethods {
	@Test
	public void passingMethod() {
		TestReporter.info("info line");
		// Logged as error, but false keeps the method running, so the pass line is still reached.
		TestReporter.error("warning line", false);
		TestReporter.pass("pass line", null);
	}

	@Test
	public void failingMethod() {
		AssertString.assertEqualStrings("actual", "expected", "strings differ");
		// Never logged: the failed assertion above ends the method.
		TestReporter.info("line after the failure");
	}

	@Test(groups = "smoke", description = "grouped method")
	public void groupedMethod() {
	}
}
