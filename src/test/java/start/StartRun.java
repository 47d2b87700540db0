package start;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * What ./start runs: boots the app on the server stand-in, performs the steps given in the
 * system property start.steps (separated by newlines), and after the start and each step prints
 * the screen and saves it as start-N.png in the folder start.out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("start.out", "start-out"));
        out.mkdirs();
        String[] steps = System.getProperty("start.steps", "").split("\n");
        Device device = Device.boot();
        try {
            show(device, "start", new File(out, "start-0.png"));
            int n = 0;
            for (String step : steps) {
                if (!step.isEmpty()) {
                    device.step(step);
                    show(device, step, new File(out, "start-" + (++n) + ".png"));
                }
            }
        } finally {
            device.shutdown();
        }
    }

    private static void show(Device device, String step, File png) throws Exception {
        System.out.println("== after " + step);
        System.out.print(device.describe());
        device.screenshot(png.getPath());
        System.out.println("screen: " + png.getPath());
    }
}
