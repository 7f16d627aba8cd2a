/*
 * Runs operating-system commands for test code and turns their output into strings. getProcess
 * wraps a command in the platform shell, and every getProcessOutput overload builds on it, reading
 * the merged stdout and stderr line by line until the stream ends. The varargs forms first write
 * extra text to the started process's standard input. Failures to start or read become TestNG
 * assertion failures, and a missed search string is reported through TestReporter. Two standalone
 * probes check whether a local port can be bound and whether an executable can be launched.
 */
package core.os_ops;

import core.reports.TestReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.testng.Assert;

public class Services {

    /**
     * Returns true when binding a server socket on the port fails; any IOException counts, not
     * only an occupied port.
     */
    public static Boolean checkPortInUse(int portNo) {
        Boolean isServerRunning = false;

        try {
            // Binding fails when the port is already taken; release it again right away
            new ServerSocket(portNo).close();
        } catch (IOException e) {
            isServerRunning = true;
        }

        return isServerRunning;
    }

    public static Boolean checkProgramExists(String programCommand){
        Boolean isProgramExists = false;

        try {

            // The whole string becomes one executable name with no arguments, so "git --version"
            // would be looked up as a single program rather than git with a flag.
            ProcessBuilder processBuilder = new ProcessBuilder(programCommand);
            processBuilder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
            Process process = processBuilder.start();
            // Waits at most five seconds and then kills the process; the exit code is never read,
            // so a successful start alone makes the result true.
            process.waitFor(5, TimeUnit.SECONDS);
            process.destroy();
            isProgramExists = true;
        } catch (Throwable t) {
            // Any Throwable, such as the IOException from start when the executable cannot be
            // found, yields false.
            isProgramExists = false;
        }

        return isProgramExists;
    }

    public static Process getProcess(String processCommand) {
        Process process = null;
        String commandList[];
        String os = System.getProperty("os.name").toLowerCase();

        try {
            // Windows runs the command through CMD /C; every other OS name, macOS included, goes
            // through bash -c, so pipes and redirections inside the string work.
            if (os.contains("win")) {
                commandList = new String[]{"CMD", "/C", processCommand};
            } else if (os.contains("mac")) {
                commandList = new String[]{"/bin/bash", "-c", processCommand};
            } else { // for linux check...
                commandList = new String[]{"/bin/bash", "-c", processCommand};
            }

            ProcessBuilder processBuilder = new ProcessBuilder(commandList);
            processBuilder.redirectErrorStream(true);
            process = processBuilder.start();

            // The wait is capped at five seconds and its result is ignored, so the returned
            // process may still be running; callers reading its output block until it ends.
            process.waitFor(5, TimeUnit.SECONDS);
        } catch (IOException | InterruptedException e) {
            // Assert.fail throws, so a null process is never returned normally from here.
            Assert.fail("Something went wrong, please check: " + e.getMessage());
        }
        return process;
    }

    public static Process getProcess(String... processCommands) {
        // The first element runs as a shell command; the remaining elements are written to its
        // standard input.
        Process process = getProcess(processCommands[0]);
        OutputStream outputStream = process.getOutputStream();

        for (String command : processCommands) {
            // Skips empty strings and any later element whose text equals the first one, not just
            // index zero; text is written raw with no newline added, so ("cat", "a", "b") feeds
            // "ab".
            if(!command.equals(processCommands[0])
                    && !command.isEmpty()) {
                try {
                    outputStream.write(command.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // Closing stdin signals end of input, which programs like cat need before they exit.
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return process;
    }

    public static String getProcessOutput(String processCommand) {
        StringBuffer output = new StringBuffer();

        try {
            // readLine strips each line ending and a \n is appended instead, so output "a\r\nb"
            // becomes "a\nb\n".
            BufferedReader reader = new BufferedReader(new InputStreamReader(getProcess(processCommand).getInputStream()));
            String line;

            while ((line = reader.readLine()) != null) {
                output.append(line + "\n");
            }

        } catch (IOException e) {
            Assert.fail("Something went wrong, please check: " + e.getMessage());
        }
        return output.toString() != null ? output.toString() : "";
    }

    public static String getProcessOutput(String... processCommands) {
        StringBuffer output = new StringBuffer();

        try {
            // Same reading loop as the single-command form, but the process first receives the
            // extra strings on its input; a call with exactly one String resolves to the other
            // overload.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getProcess(processCommands).getInputStream()));
            String line;

            while ((line = reader.readLine()) != null) {
                output.append(line + "\n");
            }

        } catch (IOException e) {
            Assert.fail("Something went wrong, please check: " + e.getMessage());
        }
        return output.toString() != null ? output.toString() : "";
    }

    public static String[] getProcessOutputLines(String processCommand) {
        // String.split drops trailing empty entries, so "a\nb\n" gives two lines, while empty
        // output gives one empty string.
        return getProcessOutput(processCommand).split("\\n");
    }

    /**
     * Get output of process
     *
     * @param processCommand is the process or command line, ex. netstat -an
     * @param resultIndex    is the index of which line to use from the output
     * @return the process in a string (0 result index - is the first output line result of process)
     */
    public static String getProcessOutput(String processCommand, int resultIndex){
        String fullResult = getProcessOutput(processCommand);

        // Out-of-range indices return an empty string: "a\nb\n" splits into two entries, so index
        // 2 yields "", while a negative index throws.
        return fullResult.split("\\n").length > resultIndex ? fullResult.split("\\n")[resultIndex] : "";
    }

    /**
     * Get output of process
     *
     * @param processCommand is the process or command line, ex. netstat -an
     * @param resultContainsString if you want to get result string from Process line/string that contains some string, ex.: LISTENING
     * @return the process in a string
     */
    public static String getProcessOutput(String processCommand, String resultContainsString) {
        String[] fullResult = getProcessOutput(processCommand).split("\\n");
        String resultString = "";

        // Only the first matching line is kept.
        for (int counter = 0; counter < fullResult.length; counter++) {
            if(fullResult[counter].contains(resultContainsString)) {
                resultString = fullResult[counter];
                break;
            }
        }

        // With no match, an error is logged with the command, the search text and the whole output
        // joined by spaces, and the method still returns an empty string.
        if(resultString.isEmpty()){
            TestReporter.error("There is no String in terminal result.\n</br>Command String : " + processCommand
                    + "\n</br>resultContainsString Param: " + resultContainsString
                    + "\n</br>Terminal result:</br>\n" + StringUtils.join(fullResult, " "), false);

        }

        return resultString;
    }
}
