/*
 * Checks the file helpers on files under src/test/resources. The cases cover lookup by bare name
 * in any case, properties read by name or by absolute path, and text-file rows read as a list or
 * by index. StringHandler's small string routines are checked too. Each failing case must throw
 * AssertionError, because these helpers stop the test through TestReporter instead of returning an
 * error.
 */
package core.files;

import core.TestNGMethods;
import core.files.reader.ReadPropFile;
import core.files.reader.ReadTXTFile;

import java.io.File;
import java.util.List;

import org.testng.Assert;
import org.testng.annotations.Test;

public class FilesTest extends TestNGMethods {
    private final String dataFile = new File("src/test/resources/data/TestData.txt").getAbsolutePath();
    private final String locatorsFile = new File("src/test/resources/locators/Locators.properties").getAbsolutePath();

    @Test
    public void fileFoundByNameInAnyCaseOrStops() {
        Assert.assertEquals(FileHelper.getFileAbsolutePath("TESTDATA.txt"), dataFile);
        Assert.expectThrows(AssertionError.class, () -> FileHelper.getFileAbsolutePath("Unknown.txt"));
    }

    @Test
    public void propertiesByNameOrPathInAnyCase() {
        Assert.assertEquals(ReadPropFile.getProperty("locators.properties", "login.button"), "#login");
        Assert.assertEquals(ReadPropFile.getProperty(locatorsFile, "LOGIN.BUTTON"), "#login");
        // A key that is missing gives an empty string, not null.
        Assert.assertEquals(ReadPropFile.getProperty(locatorsFile, "Logout.Button"), "");
        Assert.expectThrows(AssertionError.class, () -> ReadPropFile.getProperty(dataFile, "user1"));
    }

    @Test
    public void textFileRowsWithoutBlankLines() {
        Assert.assertEquals(ReadTXTFile.readTxtFile("TestData.txt"), List.of("user1,pass1,Alice", "user2,pass2,Bob"));
        Assert.assertEquals(ReadTXTFile.getRowOfTxtFile(dataFile, 1), "user2,pass2,Bob");
        // Rows count from 0, so index 2 is past the file's two rows and stops the test.
        Assert.expectThrows(AssertionError.class, () -> ReadTXTFile.getRowOfTxtFile(dataFile, 2));
    }

    @Test
    public void stringHelpers() {
        Assert.assertTrue(StringHandler.validateURL("https://example.com//docs"));
        Assert.assertFalse(StringHandler.validateURL("https://example"));
        Assert.assertTrue(StringHandler.getRandomString(12).matches("[A-Za-z0-9]{12}"));
        // Digits are kept and everything else is dropped: "order-42a" gives 42.
        Assert.assertEquals(StringHandler.getIntegerFromString("order-42a"), 42);
        // Spaces, newlines and tabs are all removed.
        Assert.assertEquals(StringHandler.cleanStringFromReturn("a b\n\tc"), "abc");
        Assert.assertEquals(StringHandler.getStringAsArray("a,b,c", ","), new String[]{"a", "b", "c"});
    }
}
