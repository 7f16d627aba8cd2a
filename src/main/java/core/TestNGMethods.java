package core;

import core.annotations.AnnotationsHandler;
import core.annotations.AttributesConfig;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;
import core.reports.TestReporter;

import java.lang.reflect.Method;

import org.testng.ITestContext;
import org.testng.ITestResult;

public class TestNGMethods {
	AttributesConfig attributesConfig = new AttributesConfig();

	public void setUpSuite(ITestContext testContext) {
		TestReporter.prepareReport(testContext);
	}
	
	public void tearDownSuite() {
		TestReporter.generateFinalReport();
	}
	
	public void setUpTest(ITestContext testContext) {
		TestReporter.prepareTestReport(testContext);
	}
		
	public void tearDownTest() {
		TestReporter.generateTestReport();
	}
	
	public void setUpClass() {
		String locatorsFile = "";
		String dataFile = "";
		String APIBodyFile = "";
		String APIHeaderFile = "";
		ClassAttributes classAttributes = null;
	
		if (this.getClass().getAnnotation(ClassAttributes.class) != null) {
			classAttributes = this.getClass().getAnnotation(ClassAttributes.class);
		}
		
		if (classAttributes != null) {
			locatorsFile = attributesConfig.getLocatorsFile(classAttributes);
			dataFile = attributesConfig.getDataFile(classAttributes);
			APIBodyFile = attributesConfig.getAPIBodyFile(classAttributes);
			APIHeaderFile = attributesConfig.getAPIHeaderFile(classAttributes);
		}
		
		if (!locatorsFile.isEmpty())
			AnnotationsHandler.setClassLocatorsFile(locatorsFile);
		if (!dataFile.isEmpty())
			AnnotationsHandler.setClassDataFile(dataFile);
		if (!APIBodyFile.isEmpty())
			AnnotationsHandler.setClassAPIBodyFile(APIBodyFile);
		if (!APIHeaderFile.isEmpty())
			AnnotationsHandler.setClassAPIHeaderFile(APIHeaderFile);
	}
	
	public void tearDownClass() {
		
		AnnotationsHandler.resetTestFilesValues();
	}
	
	public void setUpMethod(ITestContext testContext, Method method) {
		int dataRow = -1;
		int[] dataColumns = new int[0];
		MethodAttributes methodAttributes = null;
			
		try {
			if (this.getClass().getMethod(method.getName()).getAnnotation(MethodAttributes.class) != null) {
				methodAttributes = (MethodAttributes) this.getClass().getMethod(method.getName()).getAnnotation(MethodAttributes.class);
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
		
		if (dataColumns.length != 0) {
		}
		
		TestReporter.prepareMethodReport(method);
		TestReporter.addMethodCategories(testContext, method);
	}
	
	public void tearDownMethod(ITestResult testResult) {
		AnnotationsHandler.resetTestDataValues();
		TestReporter.generateMethodReport();
	}
}
