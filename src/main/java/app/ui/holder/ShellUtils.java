package app.ui.holder;

import java.io.IOException;
import java.io.InputStream;

/** Runs a shell command line on the device. */
public final class ShellUtils {
    private ShellUtils() {
    }

    /** Runs the command with sh -c and waits for it; returns its exit code, or -1 if it could not run. */
    public static int exec(String command) {
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            InputStream in = process.getInputStream();
            byte[] buf = new byte[8192];
            while (in.read(buf) != -1) {
                // discard output so the command can finish writing
            }
            in.close();
            return process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
