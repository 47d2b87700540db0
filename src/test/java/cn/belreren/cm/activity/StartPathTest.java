package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** The start path: the launcher, the splash's routing, and the login form's checks. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private Device device;

    @Before
    public void boot() {
        device = Device.boot();
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    @Test
    public void launcherIsTheSplash() {
        assertEquals(MainActivity.class, device.activity().getClass());
    }

    @Test
    public void splashOpensLoginOnceTheServedVersionIsCurrent() {
        device.step("wait:3000");
        assertEquals(LoginActivity.class, device.activity().getClass());
    }

    @Test
    public void loginAsksForTheAccountThenThePassword() {
        device.step("start:cn.belreren.cm.activity.LoginActivity");
        device.step("tap:tv_submit");
        assertEquals("请输入账号！", device.lastToast());
        device.step("type:edit_account=store1");
        device.step("tap:tv_submit");
        assertEquals("请输入密码！", device.lastToast());
    }
}
