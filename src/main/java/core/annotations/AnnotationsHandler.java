/*
 * Holds static, process-wide test state: absolute paths of the current class's locators, data and
 * API files, plus the comma-separated data row of the running method. The setters resolve paths
 * through FileHelper, and null clears a value. Test code reads locators with getTestCaseProperty
 * and consumes data values one by one with getValueOfDataRow. The reset methods are called from
 * TestNGMethods' after-hooks.
 */
package core.annotations;

import core.files.FileHelper;
import core.files.reader.ReadPropFile;
import core.files.reader.ReadTXTFile;
import core.reports.TestReporter;

import java.util.regex.Pattern;

public class AnnotationsHandler {
	private static String classLocatorsFile = null;
	private static String classDataFile = null;
	private static String classAPIBodyFile = null;
	private static String classAPIHeaderFile = null;
	private static String methodDataRow = "";

	public static void setClassLocatorsFile(String locatorsFile) {
		if (locatorsFile == null) {
			classLocatorsFile = null;
		} else {
			classLocatorsFile = FileHelper.getFileAbsolutePath(locatorsFile);
		}
	}
	
	public static String getClassLocatorsFile() {
		return classLocatorsFile;
	}
	
	public static void setClassDataFile(String dataFile) {
		if (dataFile == null) {
			classDataFile = null;
		} else {
			classDataFile = FileHelper.getFileAbsolutePath(dataFile);
		}
	}
	
	public static String getClassDataFile() {
		return classDataFile;
	}
	
	public static void setClassAPIBodyFile(String APIBodyFile) {
		if (APIBodyFile == null) {
			classAPIBodyFile = null;
		} else {
			classAPIBodyFile = FileHelper.getFileAbsolutePath(APIBodyFile);
		}
	}
	
	public static String getClassAPIBodyFile() {
		return classAPIBodyFile;
	}
	
	public static void setClassAPIHeaderFile(String APIHeaderFile) {
		if (APIHeaderFile == null) {
			classAPIHeaderFile = null;
		} else {
			classAPIHeaderFile = FileHelper.getFileAbsolutePath(APIHeaderFile);
		}
	}
	
	public static String getClassAPIHeaderFile() {
		return classAPIHeaderFile;
	}
	
	public static void setMethodDataRow(String dataRow) {
		if (dataRow == null) {
			methodDataRow = "";
		} else {
			methodDataRow = dataRow;
		}
	}
	
	public static String getMethodDataRow() {
		return methodDataRow;
	}
	
	public static String getTestCaseProperty(String propertyName) {
		// Returns "" when no locators file is set, or after reporting an error when the property
		// is missing.
		if (getClassLocatorsFile() != null && !getClassLocatorsFile().isEmpty()) {
			if (!ReadPropFile.getProperty(getClassLocatorsFile(), propertyName).isEmpty()) {
				return ReadPropFile.getProperty(getClassLocatorsFile(), propertyName);
			} else {
				TestReporter.error("Unable to find property with name "+propertyName+"inside test case locators file " + getClassLocatorsFile(), false);
			}
		}
		return "";	
	}
	
	/**
	 * setUpMethod passes DataRow minus one as rowNumber.
	 */
	public static String getTestCaseDataRow(int rowNumber) {
		// Only a null path reports an error; an empty path returns "" without one.
		if (getClassDataFile() != null) {
			if (!getClassDataFile().isEmpty()) {
			return ReadTXTFile.getRowOfTxtFile(getClassDataFile(), rowNumber);
			}
		} else {
			TestReporter.error("Test Data File has no data or incorrect path, please check: " +getClassDataFile() + "<br>null means file path isn't exist...</br>", true);
		}
		return "";
	}
	
	public static String getValueOfDataRow() {
		
		if (methodDataRow.isEmpty()) {
			TestReporter.error("DataRow has no data, Please check if you provide method DataRow attribute or provided Row number has data", true);
		}
		// Takes the first value and removes it from the stored row: "john,5" returns "john" and
		// leaves "5". Pattern.quote makes regex characters in the value match literally. For ",x"
		// the first value is "", so nothing is removed, the leading comma is stripped, "x" remains
		// and "" is returned.
		String dataRowValue = getMethodDataRow().split(",")[0];
		String newDataRow = getMethodDataRow().replaceFirst(Pattern.quote(dataRowValue), "");
		
		if (newDataRow.startsWith(",")) {
			newDataRow = newDataRow.replaceFirst(",", "");
		}
		
		// Once the last value is taken the row becomes "", so a further call reports the error
		// above.
		setMethodDataRow(newDataRow);
		return dataRowValue;	
	}
	
	public static void resetTestDataValues() {
		methodDataRow = "";
	}
	
	public static void resetTestFilesValues() {
		classLocatorsFile = null;
		classDataFile = null;
		classAPIBodyFile = null;
		classAPIHeaderFile = null;
	}
}
