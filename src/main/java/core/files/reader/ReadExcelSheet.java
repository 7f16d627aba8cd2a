/*
 * Reads test data from Excel workbooks with Apache POI, addressing sheets, rows and columns by
 * one-based numbers, where 0 is treated as 1. Every public call resolves and validates the file
 * and opens the workbook again, then narrows down to a sheet, a row or a cell. Row and column text
 * is built by getCellValue, which renders each cell as text and appends a comma unless the cell is
 * in the row's last column, so a row becomes one comma-separated string.
 */
package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileExtensionValidator;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ReadExcelSheet {

    private static Workbook readExcelSheetBook(String excelSheetName) {
        // A name that is not an existing path is treated as a bare file name and searched for
        // under the test resources. Status and extension are then checked before the file is
        // opened.
        if (!FileStatusValidator.verifyFileExist(excelSheetName)) excelSheetName = FileHelper.getFileAbsolutePath(excelSheetName);
        FileStatusValidator.verifyFileStatus(excelSheetName);
        FileExtensionValidator.verifyExcelFileType(excelSheetName);

        Workbook workbook = null;
        try {
            // WorkbookFactory works out the workbook format from the stream. On an IOException the
            // error is reported and null is returned.
            workbook = WorkbookFactory.create(new FileInputStream(excelSheetName));
        } catch (IOException e) {
            TestReporter.error("Unable to read provided excel sheet, Please check your excel path: " + excelSheetName, e, true);
        }
        return workbook;
    }

    public static Sheet getExcelSheetByIndex(String excelSheetName, int sheetNo) {
        // Sheet numbers 0 and 1 both select the first sheet, and the number is converted to POI's
        // zero-based index.
        if (sheetNo == 0) sheetNo = 1;
        return readExcelSheetBook(excelSheetName).getSheetAt(sheetNo - 1);
    }

    public static ArrayList<String> getAllDataFromExcelSheet(String excelSheetName, int sheetNo) {
        // POI's sheet iterator visits only rows that physically exist, so each existing row gives
        // one list entry.
        Iterator<Row> AllRows = getExcelSheetByIndex(excelSheetName, sheetNo).iterator();
        ArrayList<String> rowsData = new ArrayList<>();
        while ((AllRows.hasNext())) {
            rowsData.add(getRowValuesFromExcelSheet(AllRows.next()));
        }
        return rowsData;
    }

    public static Row getRowFromExcelSheet(String excelSheetName, int rowNo) {
        // Passing 0 as the sheet number selects the first sheet.
        return getRowFromExcelSheet(excelSheetName, 0, rowNo);
    }

    public static Row getRowFromExcelSheet(String excelSheetName, int sheetNo, int rowNo) {
        if (rowNo == 0) rowNo = 1;
        // POI's getRow returns null for a row that was never created.
        return getExcelSheetByIndex(excelSheetName, sheetNo).getRow(rowNo - 1);
    }

    public static String getCellValueFromExcelRow(String excelSheetName, int rowNo, int columnNo) {
        return getCellValueFromExcelRow(excelSheetName, 0, rowNo, columnNo);
    }

    public static String getCellValueFromExcelRow(String excelSheetName, int sheetNo, int rowNo, int columnNo) {
        if (columnNo == 0) columnNo = 1;
        // Missing cells become blank cells, which read as "". POI throws IllegalStateException
        // when getStringCellValue is called on a numeric or boolean cell.
        return getRowFromExcelSheet(excelSheetName, sheetNo, rowNo).getCell(columnNo - 1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
    }

    public static String getRowValuesFromExcelSheet(String excelSheetName, int sheetNo, int rowNo) {
        Row row = getRowFromExcelSheet(excelSheetName, sheetNo, rowNo);
        return getRowValuesFromExcelSheet(row);
    }

    private static String getRowValuesFromExcelSheet(Row row) {
        String rowValues = "";
        // getLastCellNum is one past the last cell index, so gaps are filled with blank cells. For
        // example, cells A="x" and C="y" give lastCellNum 3, column B contributes only ",", and
        // the result is "x,,y".
        for (int columnIndex = 0; columnIndex < row.getLastCellNum(); columnIndex++) {
            rowValues = rowValues + getCellValue(row, row.getCell(columnIndex, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
        }
        return rowValues;
    }

    private static String getCellValue(Row row, Cell cell) {
        String cellValue = "";
        // Formula cells are rendered from their cached result type, so nothing is recalculated.
        switch (cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType()) {
            case STRING:
                if ((row.getLastCellNum() - 1) == cell.getColumnIndex()) cellValue = cell.getStringCellValue();
                else cellValue = cell.getStringCellValue() + ",";
                break;
            case BOOLEAN:
                if ((row.getLastCellNum() - 1) == cell.getColumnIndex())
                    cellValue = cell.getBooleanCellValue() + "";
                else cellValue = cell.getBooleanCellValue() + ",";
                break;
            // Numeric values are doubles, so 5 renders as "5.0", and dates appear as serial
            // numbers.
            case NUMERIC:
                if ((row.getLastCellNum() - 1) == cell.getColumnIndex())
                    cellValue = cell.getNumericCellValue() + "";
                else cellValue = cell.getNumericCellValue() + ",";
                break;
            // Blank and error cells contribute only a separator, and nothing at all when they are
            // in the last column.
            default:
                if ((row.getLastCellNum() - 1) != cell.getColumnIndex()) cellValue = ",";
                break;
        }
        return cellValue;
    }

    public static String getColumnValues(String excelSheetName, int sheetNo, int columnNo) {
        if (columnNo == 0) columnNo = 1;
        Iterator<Row> rows = getExcelSheetByIndex(excelSheetName, sheetNo).iterator();
        String columnValues = "";
        while ((rows.hasNext())) {
            Row row = rows.next();
            columnValues = columnValues + getCellValue(row, row.getCell(columnNo - 1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
            if (row.getLastCellNum() == columnNo) columnValues = columnValues + ",";
        }
        return columnValues.substring(0, columnValues.length() - 1);
    }
}
