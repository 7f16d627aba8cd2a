/*
 * Checks Services' OS helpers against real processes and sockets, using printf, true, yes and bash
 * from the path. TWO_LINES prints "one" and "two" on separate lines. The output getters are
 * checked whole, split into lines, by zero-based line index and by contained text; a line or text
 * that isn't there gives an empty string and logs an error line.
 */
package core.os_ops;

import com.relevantcodes.extentreports.LogStatus;

import core.TestNGMethods;
import core.reports.TestReporter;

import java.io.IOException;
import java.net.ServerSocket;

import org.testng.Assert;
import org.testng.annotations.Test;

public class ServicesTest extends TestNGMethods {
    private static final String TWO_LINES = "printf 'one\\ntwo\\n'";

    @Test
    public void portInUseOnlyWhileHeldOpen() throws IOException {
        // Port 0 lets the OS pick a free port, so the check can't clash with another service.
        ServerSocket serverSocket = new ServerSocket(0);
        int portNo = serverSocket.getLocalPort();
        Assert.assertTrue(Services.checkPortInUse(portNo));
        serverSocket.close();
        Assert.assertFalse(Services.checkPortInUse(portNo));
    }

    @Test(timeOut = 30000)
    public void programExistsOrNot() {
        Assert.assertTrue(Services.checkProgramExists("true"));
        // yes prints until it is killed, so the timeout fails the test instead of letting it hang.
        Assert.assertTrue(Services.checkProgramExists("yes"));
        Assert.assertFalse(Services.checkProgramExists("no-such-program"));
    }

    @Test
    public void processOutputWholeByLineAndByText() {
        Assert.assertEquals(Services.getProcessOutput(TWO_LINES), "one\ntwo\n");
        Assert.assertEquals(Services.getProcessOutputLines(TWO_LINES), new String[]{"one", "two"});
        Assert.assertEquals(Services.getProcessOutput(TWO_LINES, 1), "two");
        Assert.assertEquals(Services.getProcessOutput(TWO_LINES, 2), "");
        Assert.assertEquals(Services.getProcessOutput(TWO_LINES, "tw"), "two");
        Assert.assertEquals(Services.getProcessOutput(TWO_LINES, "three"), "");
        Assert.assertEquals(TestReporter.logger.getRunStatus(), LogStatus.ERROR);
    }

    @Test(timeOut = 30000)
    public void processOutputWithFurtherInputLines() {
        Assert.assertEquals(Services.getProcessOutput("bash", "echo one\n", "echo two\n"), "one\ntwo\n");
    }
}
