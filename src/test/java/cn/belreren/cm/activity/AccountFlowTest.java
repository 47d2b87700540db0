/*
 * Drives the app end to end under Robolectric through Device, which takes text commands such as
 * tap:id, type:id=text, item:list:index, wait:ms and back, and reports the front activity, view
 * texts and the last toast. Each test starts from a fresh boot and logs in with an account name
 * that decides the first screen, then asserts which activity is in front after each step.
 * eachOpens and openSettings hold the navigation the tests share, and the server's version fields
 * are changed only inside the update test.
 */
package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.PrefsUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Device;

/** After the login: binding the machine, picking a role, the home menu's tiles, the personal centre and the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    /**
     * Rebuilt by boot() before every test and shut down after it, so no state passes between tests
     * through this field.
     */
    private Device device;

    @Before
    public void boot() {
        device = Device.boot();
        // the splash moves on to the login after its 2.5 s
        device.step("wait:3000");
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    /** Taps each view and checks the screen it opens, coming back with the back key in between. */
    private void eachOpens(Class<? extends Activity> from, Object... tapAndScreen) {
        // Arguments come in pairs, a view id followed by its expected activity class; an odd count
        // makes tapAndScreen[i + 1] run past the end of the array.
        for (int i = 0; i < tapAndScreen.length; i += 2) {
            device.step("tap:" + tapAndScreen[i]);
            assertEquals("tap " + tapAndScreen[i], tapAndScreen[i + 1], device.activity().getClass());
            // Backs out until the starting screen is in front again, so the next tap lands on a
            // view of from; if back closes the app instead, activity() returns null and getClass()
            // throws.
            while (device.activity().getClass() != from) {
                device.step("back");
            }
        }
    }

    @Test
    public void bindingTheMachineNeedsANameThenOpensTheStoresHome() {
        // The newshop account leads to BindActivity rather than to a home screen.
        device.logIn("newshop");
        assertEquals(BindActivity.class, device.activity().getClass());
        // With the name field empty, tapping bind must only show the toast and keep BindActivity
        // in front.
        device.step("tap:tv_bind");
        assertEquals("请输入渠道宝名", device.lastToast());
        assertEquals(BindActivity.class, device.activity().getClass());
        device.step("type:edit_name=一楼展台");
        device.step("type:edit_remark=靠门");
        device.step("tap:tv_bind");
        assertEquals(HomeActivity.class, device.activity().getClass());
    }

    @Test
    public void aRolePickListsTheRolesAndOpensTheChosenRolesHome() {
        // pick0 leads to the role list, whose adapter must hold three roles.
        device.logIn("pick0");
        assertEquals(SelectRoleActivity.class, device.activity().getClass());
        assertEquals(3, ((RecyclerView) device.byId("rv_select")).getAdapter().getItemCount());
        device.step("item:rv_select:1");
        // The lm HomeActivity is named in full because the HomeActivity in this package, reached
        // by binding, is a different class.
        assertEquals(cn.belreren.lm.activity.HomeActivity.class, device.activity().getClass());
    }

    /**
     * Robolectric resource qualifiers give an 800 by 480 dp landscape mdpi screen, so the role
     * list is checked under a second configuration.
     */
    @Test
    @Config(qualifiers = "w800dp-h480dp-normal-land-mdpi")
    public void aSmallerScreenListsTheSameRoles() {
        device.logIn("pick0");
        assertEquals(3, ((RecyclerView) device.byId("rv_select")).getAdapter().getItemCount());
        device.step("item:rv_select:1");
        assertEquals(cn.belreren.lm.activity.HomeActivity.class, device.activity().getClass());
    }

    @Test
    public void theHomeShowsTheCompanyAndTheClockAndBackTwiceClosesTheApp() {
        device.logIn("store1");
        assertEquals("示例建材旗舰店", device.text("tv_company_name"));
        // Gives the home screen time to fill tv_bind_time, which must then read as two digits, a
        // colon and two digits.
        device.step("wait:1500");
        assertTrue(device.text("tv_bind_time").matches("\\d\\d:\\d\\d"));
        // The first back only shows the exit toast and keeps the home in front; the second leaves
        // no activity, so activity() returns null.
        device.step("back");
        assertEquals("再按一次退出渠道宝", device.lastToast());
        assertEquals(HomeActivity.class, device.activity().getClass());
        device.step("back");
        assertNull(device.activity());
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        device.logIn("store1");
        // Covers nine tiles; DesignActivity is named in full because it lives in the design
        // subpackage.
        eachOpens(HomeActivity.class,
                "iv_center", PersonalCenterActivity.class,
                "iv_company_logo", CompanyActivity.class,
                "iv_decorate", ToDecorateActivity.class,
                "iv_decorate_case", DecorationActivity.class,
                "iv_pro", ConstructionActivity.class,
                "iv_process_standard", ProcessActivity.class,
                "iv_screen", ScreenProtectionActivity.class,
                "iv_shopping", ShopActivity.class,
                "iv_vr", cn.belreren.cm.activity.design.DesignActivity.class);
    }

    @Test
    public void thePersonalCentreLinksOpenTheirScreens() {
        device.logIn("store1");
        // Opens the personal centre first so that eachOpens has it as the screen to return to.
        device.step("tap:iv_center");
        eachOpens(PersonalCenterActivity.class,
                "iv_cart", CartActivity.class,
                "iv_order", OrderListActivity.class,
                "iv_address", AddressListActivity.class,
                "iv_system", SettingActivity.class,
                "iv_switch", SelectRoleActivity.class);
    }

    /**
     * Shared opening for the settings tests: log in as store1, open the personal centre, then
     * follow its iv_system link.
     */
    private void openSettings() {
        device.logIn("store1");
        device.step("tap:iv_center");
        device.step("tap:iv_system");
        assertEquals(SettingActivity.class, device.activity().getClass());
    }

    @Test
    public void theAboutDialogShowsTheStoreAndMachineAndSevenTapsOnTheVersionShowTheApi() {
        openSettings();
        device.step("tap:tv_help");
        assertEquals("店铺名称：示例建材旗舰店", device.text("tv_store_name"));
        assertEquals("渠道宝名称：示例建材旗舰店", device.text("tv_machine_name"));
        assertTrue(device.text("tv_machine_mac").startsWith("机器码："));
        // After five taps on the version the toast counts one tap left; the sixth tap puts the API
        // address line into the dialog.
        for (int i = 0; i < 5; i++) {
            device.step("tap:tv_version_code");
        }
        assertEquals("再按1次进入开发模式", device.lastToast());
        device.step("tap:tv_version_code");
        assertEquals("API地址：http://api.shop.example", device.text("tv_machine_api"));
    }

    @Test
    public void theSettingsLinksOpenAddressesAndOrders() {
        openSettings();
        eachOpens(SettingActivity.class,
                "tv_address", AddressListActivity.class,
                "tv_order", OrderListActivity.class);
    }

    @Test
    public void logoutAsksForTheStorePasswordRefusesAWrongOneAndTakesTheRightOne() {
        openSettings();
        device.step("tap:tv_logout");
        assertEquals("您当前账号是示例建材旗舰店请输入密码后点击确认退出。", device.text("tv_title"));
        // A wrong password must give the error toast, keep the settings in front and close the
        // loading dialog, which is looked for by its rl_main_dialog id.
        device.step("type:edit_psw=654321");
        device.step("tap:tv_sure_logout");
        assertEquals("密码错误", device.lastToast());
        assertEquals(SettingActivity.class, device.activity().getClass());
        assertFalse("the loading dialog has closed", device.describe().contains("rl_main_dialog"));
        // The right password returns to LoginActivity and leaves the stored login token empty.
        device.step("type:edit_psw=123456");
        device.step("tap:tv_sure_logout");
        assertEquals(LoginActivity.class, device.activity().getClass());
        assertEquals("", PrefsUtils.getStringOrEmpty("login", "token"));
    }

    @Test
    public void checkUpdateTellsTheVersionIsCurrentOrOffersTheNewerOneAndDownloadsIt() throws Exception {
        openSettings();
        // With the server's default version fields, the check only shows a toast that the app is
        // current.
        device.step("tap:tv_check_update");
        assertEquals("当前已是最新版本", device.lastToast());
        // Setting versionCode to 26 and a tip text on the server makes the next check show that
        // tip in tv_update_tip.
        device.serverSetting("cm_android.versionCode", "26");
        device.serverSetting("cm_android.newVersionTip", "1.26.0：新增设计工具");
        device.step("tap:tv_check_update");
        assertEquals("1.26.0：新增设计工具", device.text("tv_update_tip"));
        // Confirming downloads into the activity's files directory as app.apk; the test checks the
        // file's content prefix and that Device reports it handed out by name and byte length.
        device.step("tap:tv_sure");
        File apk = new File(device.activity().getFilesDir(), "app.apk");
        assertTrue(Files.readString(apk.toPath()).startsWith("stand-in package for /apk/cm.apk"));
        assertEquals(apk.getName() + " " + apk.length(), device.handedOutFile());
    }
}
