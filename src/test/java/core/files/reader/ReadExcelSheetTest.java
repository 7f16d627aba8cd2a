/*
 * Builds the same two-sheet workbook as .xls with HSSF and as .xlsx with XSSF, writes each under
 * target and reads it back through ReadExcelSheet, so both formats pass the same assertions. The
 * first sheet holds a header, two rows that mix text and booleans, and a fourth row with gaps; the
 * second sheet holds one cell.
 */
package core.files.reader;

import core.TestNGMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.Assert;
import org.testng.annotations.Test;

public class ReadExcelSheetTest extends TestNGMethods {

    @Test
    public void sheetsRowsCellsAndColumnsOfXlsAndXlsx() throws IOException {
        for (Workbook workbook : new Workbook[]{new HSSFWorkbook(), new XSSFWorkbook()}) {
            Sheet people = workbook.createSheet("people");
            Object[][] rows = {{"name", "age", "active"}, {"Ann", "30", true}, {"Ben", "41", false}};
            for (int rowNo = 0; rowNo < rows.length; rowNo++) {
                Row row = people.createRow(rowNo);
                for (int columnNo = 0; columnNo < rows[rowNo].length; columnNo++) {
                    if (rows[rowNo][columnNo] instanceof Boolean) row.createCell(columnNo).setCellValue((Boolean) rows[rowNo][columnNo]);
                    else row.createCell(columnNo).setCellValue((String) rows[rowNo][columnNo]);
                }
            }
            // Row 3 leaves column 0 unset and column 2 blank, so the reader shows both as empty
            // fields: ",Cy,,x".
            Row gaps = people.createRow(3);
            gaps.createCell(1).setCellFormula("\"C\"&\"y\"");
            gaps.createCell(2).setBlank();
            gaps.createCell(3).setCellValue("x");
            // Evaluating stores the formula's result, "Cy", in the file, so a reader need not
            // compute it.
            workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();
            workbook.createSheet("second").createRow(0).createCell(0).setCellValue("second sheet");
            String excelFile = new File("target/people." + (workbook instanceof HSSFWorkbook ? "xls" : "xlsx")).getAbsolutePath();
            try (FileOutputStream outputStream = new FileOutputStream(excelFile)) {
                workbook.write(outputStream);
            }

            Assert.assertEquals(ReadExcelSheet.getAllDataFromExcelSheet(excelFile, 1), List.of("name,age,active", "Ann,30,true", "Ben,41,false", ",Cy,,x"));
            Assert.assertEquals(ReadExcelSheet.getRowValuesFromExcelSheet(excelFile, 0, 2), "Ann,30,true");
            // Here rows and columns count from 1: row 3, column 1 holds Ben.
            Assert.assertEquals(ReadExcelSheet.getCellValueFromExcelRow(excelFile, 3, 1), "Ben");
            Assert.assertEquals(ReadExcelSheet.getCellValueFromExcelRow(excelFile, 2, 1, 1), "second sheet");
            // Row 4, column 1 is the cell never created in the gaps row, and it comes back as an
            // empty string.
            Assert.assertEquals(ReadExcelSheet.getCellValueFromExcelRow(excelFile, 4, 1), "");
            // Columns count from 1, so column 1 is the first column. The gaps row adds an empty
            // last value there because its column 0 is unset.
            Assert.assertEquals(ReadExcelSheet.getColumnValues(excelFile, 1, 1), "name,Ann,Ben,");
            // Column 2 of the gaps row is the formula cell, which gives its value Cy.
            Assert.assertEquals(ReadExcelSheet.getColumnValues(excelFile, 1, 2), "age,30,41,Cy");
            // The blank cell gives an empty value, and the booleans come out as true and false.
            Assert.assertEquals(ReadExcelSheet.getColumnValues(excelFile, 1, 3), "active,true,false,");
        }
        // A text file name is refused with an AssertionError.
        Assert.expectThrows(AssertionError.class, () -> ReadExcelSheet.getAllDataFromExcelSheet("TestData.txt", 1));
    }
}
