/*
 * Robolectric tests of app start: the launcher activity, where the splash goes after its wait, the
 * update offer and package download when the served version code is raised, the hand-over when the
 * use type is 4, and the login form's empty-field checks. Each test boots a device without logging
 * in. Tests that need other server answers change them with serverSetting and then start
 * MainActivity again, so the new answers are in place before the splash runs.
 */
package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** The start path: the launcher, the splash's routing and self-update, and the login form's checks. */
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
        // Right after boot the current activity is the splash.
        assertEquals(MainActivity.class, device.activity().getClass());
    }

    @Test
    public void splashOpensLoginOnceTheServedVersionIsCurrent() {
        // After three seconds, with no newer version served, the splash moves to login.
        device.step("wait:3000");
        assertEquals(LoginActivity.class, device.activity().getClass());
    }

    @Test
    public void aStoredLoginOpensTheHomeFromTheSplashAndTheSettingsStillKnowTheStore() {
        // Logging in through the form is kept, so the restarted splash goes to home instead of
        // login, and the help screen still shows the store name.
        device.step("start:cn.belreren.cm.activity.LoginActivity");
        device.step("type:edit_account=store1");
        device.step("type:edit_psw=123456");
        device.step("tap:tv_submit");
        device.step("start:cn.belreren.cm.activity.MainActivity");
        device.step("wait:3000");
        assertEquals(HomeActivity.class, device.activity().getClass());
        device.step("tap:iv_center");
        device.step("tap:iv_system");
        device.step("tap:tv_help");
        assertEquals("店铺名称：示例建材旗舰店", String.valueOf(((TextView) device.byId("tv_store_name")).getText()));
    }

    @Test
    public void aNewerServedVersionIsOfferedAndItsPackageDownloadedForTheInstaller() throws Exception {
        // A raised version code makes the splash offer the update, showing the served tip.
        device.serverSetting("cm_android.versionCode", "26");
        device.serverSetting("cm_android.newVersionTip", "1.26.0：修复若干问题");
        device.step("start:cn.belreren.cm.activity.MainActivity");
        assertEquals("1.26.0：修复若干问题", String.valueOf(((TextView) device.byId("tv_update_tip")).getText()));
        // Confirming writes the package to the files directory as app.apk.
        device.step("tap:tv_sure");
        File apk = new File(device.activity().getFilesDir(), "app.apk");
        assertTrue(Files.readString(apk.toPath()).startsWith("stand-in package for /apk/cm.apk"));
        // the progress dialog closes once the whole package is written
        assertFalse(device.describe().contains("channe_dialog_pb"));
        // The written file is handed out by name and length, typed as an Android package archive.
        assertEquals(apk.getName() + " " + apk.length(), device.handedOutFile());
        assertEquals("application/vnd.android.package-archive", device.handedOut().getType());
    }

    @Test
    public void aDeclinedUpdateGoesOnToTheLogin() {
        device.step("wait:3000");
        // Raised only after the first splash has moved on, so only the restarted one offers the
        // update; closing the offer continues to login after the wait.
        device.serverSetting("cm_android.versionCode", "26");
        device.step("start:cn.belreren.cm.activity.MainActivity");
        device.step("tap:iv_close");
        device.step("wait:3000");
        assertEquals(LoginActivity.class, device.activity().getClass());
    }

    @Test
    public void useType4HandsOverToTheStandaloneAppAndDownloadsItWhenItIsMissing() throws Exception {
        // Use type 4 keeps the splash on screen and writes the other package to the external cache
        // as cm.apk, then hands it out.
        device.serverSetting("qdb_xls_android.appUseType", "4");
        device.step("start:cn.belreren.cm.activity.MainActivity");
        assertEquals(MainActivity.class, device.activity().getClass());
        File apk = new File(device.activity().getExternalCacheDir(), "cm.apk");
        assertTrue(Files.readString(apk.toPath()).startsWith("stand-in package for /apk/qdb.apk"));
        assertEquals(apk.getName() + " " + apk.length(), device.handedOutFile());
    }

    @Test
    public void loginAsksForTheAccountThenThePassword() {
        device.step("start:cn.belreren.cm.activity.LoginActivity");
        // An empty account is reported first; once it is filled, the password.
        device.step("tap:tv_submit");
        assertEquals("请输入账号！", device.lastToast());
        device.step("type:edit_account=store1");
        device.step("tap:tv_submit");
        assertEquals("请输入密码！", device.lastToast());
    }
}
