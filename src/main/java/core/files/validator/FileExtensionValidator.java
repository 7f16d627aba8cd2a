/*
 * Checks a file path's extension before a reader opens it. A path whose lowercased extension
 * doesn't match is reported through TestReporter.error with stopTest true, which fails the running
 * test.
 */
package core.files.validator;

import core.reports.TestReporter;

import org.apache.commons.io.FilenameUtils;

public class FileExtensionValidator {

    public static void verifyPropertiesFileType(String filePath) {
        if (!FilenameUtils.isExtension(filePath.toLowerCase(), "properties"))
            TestReporter.error("File type isn't properties, please check: " + filePath, true);
    }

    public static void verifyExcelFileType(String filePath) {
        if (!FilenameUtils.isExtension(filePath.toLowerCase(), new String[]{"xls", "xlsx"}))
            TestReporter.error("File type isn't Excel (xls or xlsx), please check: " + filePath, true);
    }
}
