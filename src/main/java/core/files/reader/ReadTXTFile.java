/*
 * Reads a text file found by name under the test resources into a list of lines with empty lines
 * removed. It can also pick one line by a zero-based row number, reporting an error when the row
 * is out of range or the file has no content.
 */
package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ReadTXTFile {
    public static List<String> readTxtFile(String fileName) {
        String fullName = "";
        // The resource search runs twice when the file is found. When it is not found, the search
        // itself has already reported an error.
        if(FileHelper.getFileAbsolutePath(fileName) != null)
            fullName = FileHelper.getFileAbsolutePath(fileName);
        else
            TestReporter.error("File name provided isn't exist" + fileName, true);
        FileStatusValidator.verifyFileStatus(fullName);
        try (Stream<String> lines = Files.lines(Paths.get(fullName))) {
            // Files.lines decodes the file as UTF-8. A decoding failure is caught below, reported,
            // and null is returned.
            return removeListNullEmptyValues(lines.collect(Collectors.toList()));
        } catch (Throwable throwable) {
            TestReporter.error("Something went wrong Read TXT File, Please check log: " + throwable.getMessage(), true);
            return null;
        }
    }

    public static String getRowOfTxtFile(String fileName,int rowNumber){
        // Only the base name is kept, so any directory part of fileName is ignored and the file is
        // searched for under the resources.
        List<String> textContent = readTxtFile(new File(fileName).getName());
        if(rowNumber<0) TestReporter.error("DataRow attribute isn't provided.\nYou can provide Data Row for test method with DataRow attribute.",true);
        // rowNumber indexes the list after empty lines were removed, so it counts only non-empty
        // lines. For example, the lines "a", "" and "b" with rowNumber 1 give "b".
        if( textContent.size()!=0 && textContent.size()>rowNumber && !textContent.get(rowNumber).isEmpty() ) return textContent.get(rowNumber);
        else if(textContent.size()<=rowNumber) TestReporter.error("DataRow No "+(rowNumber+1)+ " of Text File you Provided is empty, Please check file : ("+fileName+")",true);
        else TestReporter.error("Text File you Provided is empty, please check: "+fileName,true);
        return null;
    }

    public static List<String> removeListNullEmptyValues(List<String> listContent){
        // Removes every "" and null element in place, changing the caller's list. Lines made only
        // of whitespace are kept.
        listContent.removeAll(Arrays.asList("", null));
        return listContent;
    }
}
