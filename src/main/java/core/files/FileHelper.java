/*
 * Finds a file by name anywhere below the test resources directory, searching every subdirectory
 * and ignoring case, and returns its path with forward slashes. If nothing matches, it reports an
 * error and returns null.
 */
package core.files;

import core.internal.EnvironmentInterface;
import core.reports.TestReporter;

import java.io.File;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

public class FileHelper {

    public static String getFileAbsolutePath(String fileName) {
        Iterator<File> iterator =
                FileUtils.iterateFiles(new File(EnvironmentInterface.RESOURCES_TEST_PATH), TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE);
        while (iterator.hasNext()) {
            File file = iterator.next();
            // The first match in iteration order wins, so same-named files in different
            // subdirectories cannot be told apart.
            if (file.getName().equalsIgnoreCase(fileName))
                return file.toString().replace("\\", "/");

        }
        TestReporter.error("File isn't exist, please check: file name >> ( " + fileName + " )", true);
        return null;
    }

}
