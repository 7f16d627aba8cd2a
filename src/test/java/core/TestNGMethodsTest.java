/*
 * Runs ReportSample through TestNG's command line in a child JVM that uses this JVM's classpath,
 * and waits for it to end. It then parses the ExtentReport.html that run wrote, using Jsoup, and
 * checks the report's <test> name, method nodes, description and categories, and the status of
 * each logged line.
 */
package core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.testng.Assert;
import org.testng.annotations.Test;

public class TestNGMethodsTest {

	// TestReporter's state is static: the sample suite runs in a JVM of its own, as a user's suite does
	@Test
	public void suiteWritesReportWithMethodsDescriptionsGroupsAndLines() throws Exception {
		Process testNG = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"org.testng.TestNG", "-d", "target/report-run", "-testclass", ReportSample.class.getName()).redirectErrorStream(true).redirectOutput(new File("target/report-run.log")).start();
		// Exit code 1 comes from failingMethod alone, since passingMethod logs its error with
		// stopTest false and groupedMethod does nothing.
		Assert.assertEquals(testNG.waitFor(), 1, "TestNG exit code: one test failed");

		// TestNG names a command-line suite and test "Command line suite" and "Command line test",
		// so the report lands in that suite's output directory.
		Document report = Jsoup.parse(new File("target/report-run/Command line suite/ExtentReport.html"), "UTF-8");
		Assert.assertEquals(report.select(".test-name").text(), "Command line test");
		Assert.assertEquals(report.select(".test-node-name").text(), "failingMethod groupedMethod passingMethod");
		Assert.assertEquals(report.select(".test-node-desc").text().trim(), "grouped method");
		Assert.assertEquals(report.select(".test-attributes .category").text(), "Command line test smoke");

		Map<String, String> lines = new HashMap<>();
		for (Element line : report.select("tr:has(.step-details)"))
			lines.put(line.select(".step-details").text(), line.select(".status").attr("title"));
		Assert.assertEquals(lines.get("info line"), "info");
		Assert.assertEquals(lines.get("warning line"), "error");
		Assert.assertEquals(lines.get("pass line"), "pass");
		Assert.assertEquals(lines.get("strings differ expected [expected] but found [actual]"), "fail");
		Assert.assertEquals(lines.size(), 4, "the line after the failure is not reached");
	}
}
