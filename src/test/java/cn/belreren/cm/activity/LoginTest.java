package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** Login against the server stand-in: its check of the password, and the routing by role. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Device device;

    @Before
    public void boot() {
        device = Device.boot();
        device.step("start:cn.belreren.cm.activity.LoginActivity");
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    private void login(String account, String password) {
        device.step("type:edit_account=" + account);
        device.step("type:edit_psw=" + password);
        device.step("tap:tv_submit");
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        login("store1", "654321");
        assertEquals(LoginActivity.class, device.activity().getClass());
        assertEquals("账号或密码错误", device.lastToast());
    }

    @Test
    public void aStoreOpensTheHomeMenu() {
        login("store1", "123456");
        assertEquals(HomeActivity.class, device.activity().getClass());
    }

    @Test
    public void aUnionStoreOpensTheUnionHome() {
        login("union3", "123456");
        assertEquals(cn.belreren.lm.activity.HomeActivity.class, device.activity().getClass());
    }
}
