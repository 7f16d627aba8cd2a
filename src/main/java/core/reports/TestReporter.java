/*
 * Keeps the ExtentReports report of a TestNG suite in static state and adds lines to it. Calls
 * must follow the run's nesting: prepareReport first, then prepareTestReport for each <test> and
 * prepareMethodReport for each method, then that method's lines, then generateMethodReport, which
 * appends the method's node under the <test>'s node. generateTestReport ends the <test>, and
 * generateFinalReport writes the file. error and fail log a line, then throw TestNG's
 * AssertionError when stopTest is true, which stops the method.
 */
package core.reports;

import com.relevantcodes.extentreports.ExtentReports;
import com.relevantcodes.extentreports.ExtentTest;

import core.reports.extent.BuildReportActions;

import java.lang.reflect.Method;

import org.testng.Assert;
import org.testng.ITestContext;
import org.testng.annotations.Test;

public class TestReporter extends BuildReportActions {
	// The current test method's node, null between methods
	public static ExtentTest logger = null;
	// The current <test>'s node, its description is the <test>'s name
	public static ExtentTest testLogger = null;
	private static ExtentReports extentReports = null;

	public static void prepareReport(ITestContext testContext) {
		// The report file sits in the suite's output directory, and true makes ExtentReports
		// replace any file already there.
		extentReports = new ExtentReports(testContext.getSuite().getOutputDirectory() + "/ExtentReport.html", true);
	}

	public static void generateFinalReport() {
		extentReports.flush();
		extentReports.close();
	}

	public static void prepareTestReport(ITestContext testContext) {
		testLogger = extentReports.startTest(testContext.getName(), testContext.getName());
	}

	public static void generateTestReport() {
		extentReports.endTest(testLogger);
	}

	public static void prepareMethodReport(Method method) {
		logger = extentReports.startTest(method.getName());
		addDescription(method.getAnnotation(Test.class).description());
	}

	public static void addMethodCategories(ITestContext testContext, Method method) {
		addMethodGroups(testContext, method);
	}

	public static void generateMethodReport() {
		testLogger.appendChild(logger);
		logger = null;
	}

	public static void info(String infoString) {
		addInfo(infoString);
	}

	public static void pass(String passString, String screenShotName) {
		addPass(passString, screenShotName);
	}

	public static void error(String errorString, boolean stopTest) {
		error(errorString, null, stopTest);
	}

	public static void error(String errorString, Throwable throwable, boolean stopTest) {
		// When a throwable is given, its text follows the message after an HTML line break.
		addError(throwable == null ? errorString : errorString + "<br>" + throwable);
		if (stopTest) Assert.fail(errorString, throwable);
	}

	public static void fail(String failString, boolean stopTest) {
		addFail(failString);
		if (stopTest) Assert.fail(failString);
	}
}
