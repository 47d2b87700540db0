/*
 * Checks login on a LoginActivity started fresh for each test: a wrong password keeps the screen
 * and shows the server's message, store and union accounts reach different home activities, and a
 * hidden developer path switches the API server. Settings the server should hand out are put on
 * the device before the login screen is started again. The login helper types the account and
 * password and submits.
 */
package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** Login against the server stand-in: its check of the password, the routing by role, the hidden server switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Device device;

    @Before
    public void boot() {
        device = Device.boot();
        // Each test starts on the login screen without passing the splash first.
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
    public void theHiddenServerSwitchAsksForTheDevPasswordThenSetsTheChosenServer() {
        // The server setting carries the developer password as an MD5 hash, so the dialog below
        // takes the plain text.
        device.serverSetting("cm_android.canDev", "true");
        device.serverSetting("cm_android.devPsw", Md5Utils.md5("dev-2024"));
        // The login screen is started again after the settings are put in place.
        device.step("start:cn.belreren.cm.activity.LoginActivity");
        // An empty account with this password opens the developer dialog with its warning.
        login("", "vendor.example");
        assertEquals("如造成任何损失，请自行负责", String.valueOf(((TextView) device.byId("tv_tip")).getText()));
        device.step("type:edit_dev_psw=wrong");
        device.step("tap:tv_confirm");
        // A wrong developer password closes the dialog, so the retry has to open it again.
        assertFalse(device.describe().contains("tv_tip"));
        login("", "vendor.example");
        device.step("type:edit_dev_psw=dev-2024");
        device.step("tap:tv_confirm");
        assertEquals(7, ((RecyclerView) device.byId("rv_url")).getAdapter().getItemCount());
        device.step("item:rv_url:0");
        // The chosen server is checked through the RetrofitManager's static builder, read by
        // reflection, whose base URL must be the first of the seven listed.
        retrofit2.Retrofit.Builder builder = org.robolectric.util.ReflectionHelpers.getStaticField(
                app.http.RetrofitManager.class, "retrofitBuilder");
        assertEquals("http://203.0.113.10:8085/", builder.build().baseUrl().toString());
    }

    @Test
    public void aStoreOpensTheHomeMenu() {
        // A store account opens the cm home menu; a union account opens the home activity of the
        // lm package.
        login("store1", "123456");
        assertEquals(HomeActivity.class, device.activity().getClass());
    }

    @Test
    public void aUnionStoreOpensTheUnionHome() {
        login("union3", "123456");
        assertEquals(cn.belreren.lm.activity.HomeActivity.class, device.activity().getClass());
    }
}
