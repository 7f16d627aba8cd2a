/*
 * Writes status entries, descriptions and categories to ExtentReports test loggers held in static
 * fields of TestReporter. Each log helper uses TestReporter.logger when it is set and otherwise
 * falls back to TestReporter.testLogger. The description and category helpers act on logger
 * directly.
 */
package core.reports.extent;

import com.relevantcodes.extentreports.LogStatus;

import core.reports.TestReporter;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.testng.ITestContext;
import org.testng.annotations.Test;

public class BuildReportActions {

    protected static void addInfo(String infoString) {
        if (TestReporter.logger == null) {
            TestReporter.testLogger.log(LogStatus.INFO, infoString);
        } else {
            TestReporter.logger.log(LogStatus.INFO, infoString);
        }
    }

    /**
     * The screenshot is attached only on the logger path, where addScreenCapture's result is
     * appended to the message; the testLogger fallback drops screenShotName.
     */
    protected static void addPass(String passString, String screenShotName) {
        if (TestReporter.logger == null) {
            TestReporter.testLogger.log(LogStatus.PASS, passString);
        } else {
            if (screenShotName != null) {
                passString = passString + TestReporter.logger.addScreenCapture(screenShotName);
            }
            TestReporter.logger.log(LogStatus.PASS, passString);
        }
    }

    protected static void addError(String errorString) {
        if (TestReporter.logger == null) {
            TestReporter.testLogger.log(LogStatus.ERROR, errorString);
        } else {
            TestReporter.logger.log(LogStatus.ERROR, errorString);
        }
    }

    protected static void addFail(String failString) {
        if (TestReporter.logger == null) {
            TestReporter.testLogger.log(LogStatus.FAIL, failString);
        } else {
            TestReporter.logger.log(LogStatus.FAIL, failString);
        }
    }

    //Adds description in html report for method
    protected static void addDescription(String testDescription) {
        // There is no fallback to testLogger here, so logger must already be set.
        TestReporter.logger.setDescription(testDescription);
    }


    //Adds method groups in the html report - this is helpful for filtering test results.
    protected static void addMethodGroups(ITestContext testContext, Method method) {
        // The testLogger's description is always added as a category first.
        TestReporter.logger.assignCategory(TestReporter.testLogger.getDescription());
        List<String> includedGroups = testContext.getCurrentXmlTest().getIncludedGroups();
        // The method must carry a @Test annotation, or getAnnotation returns null and this line
        // throws.
        List<String> methodGroups = Arrays.asList(method.getAnnotation(Test.class).groups());
        if (TestReporter.logger != null) {
            // Groups included by the running XML test take precedence; the method's own @Test
            // groups are used only when none are included.
            if (includedGroups.size() != 0) {
                for (String groupName : includedGroups) {
                    TestReporter.logger.assignCategory(groupName);
                }
            } else {
                for (String groupName : methodGroups) {
                    TestReporter.logger.assignCategory(groupName);
                }
            }
        }
    }
}
