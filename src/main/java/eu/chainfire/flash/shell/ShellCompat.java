package eu.chainfire.flash.shell;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ShellCompat {
    /* Runs the command with sh -c and returns the lines of its standard output, or null when it
     * cannot be started or exits non-zero. Standard error is discarded. */
    public static List<String> run(String command) {
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectError(new File("/dev/null")).start();
            List<String> lines = new ArrayList<String>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
            return process.waitFor() == 0 ? lines : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }
}
