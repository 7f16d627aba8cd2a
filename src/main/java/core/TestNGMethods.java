/*
 * Base class for TestNG test classes whose suite, test, class and method hooks drive TestReporter
 * and fill AnnotationsHandler's static state from the ClassAttributes and MethodAttributes on the
 * concrete subclass. Reports are prepared in the before-hooks and generated in the matching
 * after-hooks. setUpClass stores the class's file paths, and setUpMethod then reads a row from
 * that data file, so it relies on setUpClass having run first. The after-hooks clear the method
 * data and file paths so the next method or class starts empty.
 */
package core;

import core.annotations.AnnotationsHandler;
import core.annotations.AttributesConfig;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;
import core.reports.TestReporter;

import java.lang.reflect.Method;

import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.BeforeTest;

public class TestNGMethods {
	/**
	 * Turns annotation values into plain strings and zero-based row numbers.
	 */
	AttributesConfig attributesConfig = new AttributesConfig();

	@BeforeSuite(alwaysRun = true)
	public void setUpSuite(ITestContext testContext) {
		TestReporter.prepareReport(testContext);
	}
	
	@AfterSuite(alwaysRun = true)
	public void tearDownSuite() {
		TestReporter.generateFinalReport();
	}
	
	@BeforeTest(alwaysRun = true)
	public void setUpTest(ITestContext testContext) {
		TestReporter.prepareTestReport(testContext);
	}
		
	@AfterTest(alwaysRun = true)
	public void tearDownTest() {
		TestReporter.generateTestReport();
	}
	
	@BeforeClass(alwaysRun = true)
	public void setUpClass() {
		String locatorsFile = "";
		String dataFile = "";
		String APIBodyFile = "";
		String APIHeaderFile = "";
		ClassAttributes classAttributes = null;
	
		// getClass() returns the runtime subclass, so the annotation is read from the concrete
		// test class rather than from this base class.
		if (this.getClass().getAnnotation(ClassAttributes.class) != null) {
			classAttributes = this.getClass().getAnnotation(ClassAttributes.class);
		}
		
		if (classAttributes != null) {
			locatorsFile = attributesConfig.getLocatorsFile(classAttributes);
			dataFile = attributesConfig.getDataFile(classAttributes);
			APIBodyFile = attributesConfig.getAPIBodyFile(classAttributes);
			APIHeaderFile = attributesConfig.getAPIHeaderFile(classAttributes);
		}
		
		// An empty value means the attribute was left at its default, so that file stays null as
		// set by the previous tearDownClass.
		if (!locatorsFile.isEmpty())
			AnnotationsHandler.setClassLocatorsFile(locatorsFile);
		if (!dataFile.isEmpty())
			AnnotationsHandler.setClassDataFile(dataFile);
		if (!APIBodyFile.isEmpty())
			AnnotationsHandler.setClassAPIBodyFile(APIBodyFile);
		if (!APIHeaderFile.isEmpty())
			AnnotationsHandler.setClassAPIHeaderFile(APIHeaderFile);
	}
	
	@AfterClass(alwaysRun = true)
	public void tearDownClass() {
		
		// Clears the file paths so the next test class cannot read this class's locators or data.
		AnnotationsHandler.resetTestFilesValues();
	}
	
	@BeforeMethod(alwaysRun = true)
	public void setUpMethod(ITestContext testContext, Method method) {
		// -1 marks "no row"; getDataRow returns DataRow minus one, so the default DataRow of 0
		// also yields -1, while DataRow 3 yields 2.
		int dataRow = -1;
		int[] dataColumns = new int[0];
		MethodAttributes methodAttributes = null;
			
		try {
			// getMethod(name) with no parameter types only finds a public method without
			// parameters, so a test method that takes arguments lands in the catch and runs with
			// no method attributes.
			if (this.getClass().getMethod(method.getName()).getAnnotation(MethodAttributes.class) != null) {
				methodAttributes = this.getClass().getMethod(method.getName()).getAnnotation(MethodAttributes.class);
			}
		} catch (NoSuchMethodException e) {
			TestReporter.error("Warning: Something went wrong while define method attributes", false);
		}

		if (methodAttributes!= null) {
			dataRow = attributesConfig.getDataRow(methodAttributes);
			dataColumns = attributesConfig.getDataColumns(methodAttributes);
		}
		
		if (dataRow != -1)
			AnnotationsHandler.setMethodDataRow(AnnotationsHandler.getTestCaseDataRow(dataRow));
		
		// The default DataColumns {0} keeps the whole row. Columns are 1-based: for the row
		// "a,b,c" and {3,1}, the loop builds ",c,a" and substring(1) stores "c,a".
		if (dataColumns.length != 0 && dataColumns[0] != 0) {
			String[] dataValues = AnnotationsHandler.getMethodDataRow().split(",");
			String dataColumnsValues = "";
			for (int dataColumn : dataColumns)
				dataColumnsValues = dataColumnsValues + "," + dataValues[dataColumn - 1];
			AnnotationsHandler.setMethodDataRow(dataColumnsValues.substring(1));
		}
		
		TestReporter.prepareMethodReport(method);
		TestReporter.addMethodCategories(testContext, method);
	}
	
	@AfterMethod(alwaysRun = true)
	public void tearDownMethod(ITestResult testResult) {
		// Empties the row so leftover values are not consumed by the next method.
		AnnotationsHandler.resetTestDataValues();
		TestReporter.generateMethodReport();
	}
}
