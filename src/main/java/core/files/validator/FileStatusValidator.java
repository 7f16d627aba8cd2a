/*
 * Checks that a path names a readable regular file, and fails the running test through
 * TestReporter.error otherwise.
 */
package core.files.validator;

import core.reports.TestReporter;

import java.io.File;

public class FileStatusValidator {

    public static boolean verifyFileExist(String filePath) {
        // Null and directory paths give false.
        return filePath != null && new File(filePath).isFile();
    }

    public static void verifyFileStatus(String filePath) {
        if (!verifyFileExist(filePath) || !new File(filePath).canRead())
            TestReporter.error("File isn't exist or can't be read, please check: " + filePath, true);
    }
}
