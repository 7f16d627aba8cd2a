/*
 * Loads a properties file, located by path or by name under the test resources, and looks up
 * values with case-insensitive keys. Keys are lowercased when the file is loaded and again on
 * lookup, so "Base.URL" and "base.url" match, and a missing key gives an empty string.
 */
package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileExtensionValidator;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

public class ReadPropFile {

    private static Properties readPropFile(String propFile) {
        if (!FileStatusValidator.verifyFileExist(propFile)) propFile = FileHelper.getFileAbsolutePath(propFile);
        FileStatusValidator.verifyFileStatus(propFile);
        FileExtensionValidator.verifyPropertiesFileType(propFile);
        Properties properties = new Properties();
        try {
            InputStream inputStream = new FileInputStream(propFile);
            properties.load(inputStream);
            Set<Object> keys = properties.keySet();
            // Copies the entries under lowercased keys. If two keys differ only in case, which one
            // survives depends on the keySet iteration order.
            Properties newProperties = new Properties();
            for (Object key : keys) {
                String propKey = (String) key;
                String propValue = properties.getProperty(propKey);
                newProperties.setProperty(propKey.toLowerCase(), propValue);
            }
                properties = newProperties;
            } catch (Throwable throwable) {
                // Any Throwable is reported, and null is returned instead of the properties.
                TestReporter.error("Something went wrong in reading Properties file: " + propFile, throwable, true);
                return null;
            }
        return properties;
    }

    public static String getProperty(String propFile, String propertyName) {
        // Each call reads the file again, and it reads it a second time when the key exists.
        return readPropFile(propFile).containsKey(propertyName.toLowerCase()) == true ? readPropFile(propFile).getProperty(propertyName.toLowerCase()) : "";
    }

}
