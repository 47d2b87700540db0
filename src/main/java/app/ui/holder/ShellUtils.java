package app.ui.holder;

import java.io.IOException;

/** Runs a shell command line on the device. */
public final class ShellUtils {
    private ShellUtils() {
    }

    /** Runs the command with sh -c and waits for it; returns its exit code, or -1 if it could not run. */
    public static int exec(String command) {
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            process.getInputStream().close();
            return process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
