/*
 * Drives the union home screen and the screens it leads to under Robolectric. Before each test,
 * boot gives a device logged in as the union3 account, and shutdown releases it afterwards. Tests
 * feed text steps to Device, such as tap, item, type, wait, start and back. They then check the
 * current activity class, view texts, the last toast or the screen description. open taps a tile,
 * asserts the screen it reaches and steps back, so consecutive calls start from the same parent
 * screen. The idle-time test relies on simulated waits adding up across steps.
 */
package cn.belreren.lm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** The union (lm) screens reached through cm's login as a role-3 account. */
@RunWith(RobolectricTestRunner.class)
public class LmHomeTest {
    /**
     * A new device per test: boot replaces it before each test and shutdown releases it after, so
     * no state is carried between tests through this field.
     */
    private Device device;

    @Before
    public void boot() {
        device = Device.bootAndLogIn("union3");
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    /**
     * Returns to the starting screen only if back leads there. A wrong class fails the assertion
     * before back is stepped, so the rest of the test is skipped.
     */
    private void open(String tile, Class<?> screen) {
        device.step("tap:" + tile);
        assertEquals(screen, device.activity().getClass());
        device.step("back");
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        // The union3 login must land on the union home, because every tile check below assumes it
        // starts here.
        assertEquals(HomeActivity.class, device.activity().getClass());
        open("iv_mall", ShopActivity.class);
        open("iv_company", CompanyActivity.class);
        open("iv_store", BusinessActivity.class);
        open("iv_classify", ClassifyActivity.class);
        open("iv_coupon", CouponActivity.class);
        open("iv_person", PersonalCenterActivity.class);
        open("iv_screen", ScreenProtectionActivity.class);
    }

    @Test
    public void personalCentreLinksOpenTheirScreens() {
        // Enters the personal centre once, and each open below returns to it, as the final
        // assertion confirms.
        device.step("tap:iv_person");
        open("iv_cart", CartActivity.class);
        open("iv_order", OrderListActivity.class);
        open("iv_address", AddressListActivity.class);
        open("iv_system", CentreActivity.class);
        assertEquals(PersonalCenterActivity.class, device.activity().getClass());
    }

    /** The switch fires activity://select/role; the manifest must route it to cm's role selection. */
    @Test
    public void switchOpensCmRoleSelection() {
        device.step("tap:iv_person");
        device.step("tap:iv_switch");
        // The expected class is in the cm package, not lm, so the test fails if the switch stays
        // inside lm.
        assertEquals(cn.belreren.cm.activity.SelectRoleActivity.class, device.activity().getClass());
    }

    @Test
    public void aUnionMerchantShowsItsHeaderAndGoods() {
        device.step("tap:iv_store");
        // Opens the first merchant in the list, and the expected name and goods belong to that
        // first row.
        device.step("item:rv_content:0");
        assertEquals(BusinessDetailActivity.class, device.activity().getClass());
        assertEquals("木艺家居馆", ((TextView) device.byId("tv_name")).getText().toString());
        assertTrue(device.describe().contains("实木餐椅 白橡木"));
    }

    @Test
    public void companyShowsTheStoresProfile() {
        device.step("tap:iv_company");
        assertEquals("联盟示例店", ((TextView) device.byId("tv_company")).getText().toString());
        assertEquals("联盟示例店汇集联盟商家的家居好物。", ((TextView) device.byId("tv_intro_detail")).getText().toString());
    }

    @Test
    public void screenSaverOpensFromItsTileAndClosesOnATouch() {
        device.step("tap:iv_screen");
        assertEquals(ScreenProtectionActivity.class, device.activity().getClass());
        // The saver's text must carry the logged-in store's contact number.
        assertTrue(device.describe().contains("联系电话：13800000003"));
        // A touch on the banner closes the saver and returns to home.
        device.step("tap:banner");
        assertEquals(HomeActivity.class, device.activity().getClass());
    }

    @Test
    public void homeShowsTheClockAndBackTwiceLeavesTheApp() {
        // One simulated second lets the clock view fill before its two-digit hours and minutes
        // format is checked.
        device.step("wait:1000");
        assertTrue(device.text("tv_bind_time").matches("\\d\\d:\\d\\d"));
        // The first back only shows the exit hint and keeps home open. The second back ends the
        // activity, leaving none current.
        device.step("back");
        assertEquals("再按一次退出联盟宝", device.lastToast());
        assertEquals(HomeActivity.class, device.activity().getClass());
        device.step("back");
        assertNull(device.activity());
    }

    /** Idle time opens the screen saver after 600 s; a touch starts the count again. */
    @Test
    public void idleTimeOpensTheScreenSaverWithTheGoodsAndTheirParams() {
        // Timeline: 500 s idle, then a touch that restarts the count, then 500 s more, which still
        // leaves home showing because 500 is below 600. A further 102 s makes 602 s since the
        // touch, which passes the 600 s limit.
        device.step("wait:500000");
        device.step("tap:tv_name");
        device.step("wait:500000");
        assertEquals(HomeActivity.class, device.activity().getClass());
        device.step("wait:102000");
        assertEquals(ScreenProtectionActivity.class, device.activity().getClass());
        String screen = device.describe();
        assertTrue(screen.contains("联盟示例店"));
        // The description lists each view as id, class and quoted text. A parameter row shows as a
        // property line followed by an indented value line.
        assertTrue(screen.contains("tv_product_name AppCompatTextView \"釉面墙砖 白\""));
        assertTrue(screen.contains("tv_property AppCompatTextView \"品牌：\"\n  tv_value AppCompatTextView \"南方建陶\""));
    }

    @Test
    public void centreChecksTheVersionSetsTheVolumeAndOpensSystemSettings() {
        device.step("tap:iv_person");
        device.step("tap:iv_system");
        device.step("tap:cl_version");
        assertEquals("当前已是最新版本", device.lastToast());
        device.step("tap:cl_voice");
        AudioManager audio = (AudioManager) device.activity().getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = (SeekBar) device.byId("seekBar");
        // The seek bar must match the music stream's maximum and current level, as reported by the
        // same AudioManager.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
        device.step("back");
        // The settings tile hands an intent out of the app, and handedOut exposes it so its action
        // can be compared.
        device.step("tap:cl_setting");
        assertEquals(android.provider.Settings.ACTION_SETTINGS, device.handedOut().getAction());
    }

    @Test
    public void centreOffersANewerBuildAndDownloadsIt() throws Exception {
        // A server version code of 26 must make the check offer an upgrade button instead of the
        // up-to-date toast.
        device.serverSetting("cm_android.versionCode", "26");
        device.step("tap:iv_person");
        device.step("tap:iv_system");
        device.step("tap:cl_version");
        assertEquals("立即升级", device.text("tv_sure"));
        device.step("tap:tv_sure");
        File apk = new File(device.activity().getFilesDir(), "app.apk");
        // The file appears asynchronously, so the loop checks up to 100 times, 50 ms apart, about
        // 5 s in all. It then settles so pending main-thread work finishes before the file is
        // read.
        for (int i = 0; i < 100 && !apk.exists(); i++) {
            Thread.sleep(50);
        }
        device.settle();
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("stand-in package for /apk/cm.apk"));
    }

    /** Logout asks for the store's password; with it lm's own login opens. */
    @Test
    public void centreLogoutNeedsTheStorePasswordAndLandsOnLmLogin() {
        device.step("tap:iv_person");
        device.step("tap:iv_system");
        device.step("tap:cl_logout");
        assertTrue(device.text("tv_title").contains("联盟示例店"));
        // A wrong password comes first. It must toast an error and keep the dialog open, so the
        // next password is typed into the same field.
        device.step("type:edit_psw=654321");
        device.step("tap:tv_sure_logout");
        assertEquals("密码错误", device.lastToast());
        device.step("type:edit_psw=123456");
        device.step("tap:tv_sure_logout");
        assertEquals(LoginActivity.class, device.activity().getClass());
        // The logout dialog must be gone once the login screen shows.
        assertFalse(device.describe().contains("tv_sure_logout"));
    }

    /** A merchant's goods: sort by price, search, a category from the self-mall categories, the paging end. */
    @Test
    public void merchantGoodsSortSearchAndFilterByCategory() {
        device.step("tap:iv_store");
        device.step("item:rv_content:0");
        assertEquals("加载完毕", device.text("loading_text"));
        // Price order and sales order both put the lamp before the chair, and default order puts
        // the chair first. So the final tap must really reorder the list.
        device.step("tap:rb_order_price");
        assertTrue(device.describe().indexOf("北欧落地灯") < device.describe().indexOf("实木餐椅"));
        device.step("tap:rb_order_sales");
        assertTrue(device.describe().indexOf("北欧落地灯") < device.describe().indexOf("实木餐椅"));
        device.step("tap:rb_order_default");
        assertTrue(device.describe().indexOf("实木餐椅") < device.describe().indexOf("北欧落地灯"));
        // Tapping the search bar opens the input. After the search, the bar shows the words and
        // only matching goods remain.
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=餐椅");
        device.step("tap:tv_search");
        assertEquals("餐椅", device.text("tv_search_btn"));
        assertFalse(device.describe().contains("北欧落地灯"));
        // The filter opens the self-mall category list. Picking its third entry returns to the
        // merchant with that name as the filter, and the merchant has nothing in it, hence the
        // empty text.
        device.step("tap:tv_business_filter");
        assertEquals(SelfClassifyActivity.class, device.activity().getClass());
        device.step("item:rv_classify:2");
        assertEquals(BusinessDetailActivity.class, device.activity().getClass());
        assertEquals("五金门窗", device.text("tv_business_filter"));
        assertTrue(device.describe().contains("暂无相关产品"));
    }

    @Test
    public void aMerchantsProductOpensItsDetail() {
        device.step("tap:iv_store");
        device.step("item:rv_content:0");
        // A product in a merchant's list opens the self-mall style detail, not the union product
        // detail.
        device.step("item:rv_content:1");
        assertEquals(SelfProductDetailActivityV2.class, device.activity().getClass());
        assertEquals("北欧落地灯 原木", device.text("tv_product_name"));
    }

    @Test
    public void webPageShowsTheDesign() {
        // Started directly, without a tap, as an outside caller would start it.
        device.step("start:cn.belreren.lm.activity.WebActivity");
        WebView web = (WebView) device.byId("web");
        // The shadow records the last URL passed to loadUrl. The page must come from the design
        // site's address with JavaScript turned on.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://yun.kujiale.com/design/"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /** lm's own splash, settings, login, bind and bind confirmation, started as the host would. */
    @Test
    public void lmCopiesOfSplashSettingsLoginAndBindRun() {
        device.step("start:cn.belreren.lm.activity.MainActivity");
        // After three simulated seconds the splash must have moved on to home.
        device.step("wait:3000");
        assertEquals(HomeActivity.class, device.activity().getClass());
        device.step("start:cn.belreren.lm.activity.SettingActivity");
        device.step("tap:tv_logout");
        assertEquals(LoginActivity.class, device.activity().getClass());
        device.step("type:edit_account=newshop");
        device.step("type:edit_psw=123456");
        device.step("tap:tv_submit");
        assertEquals(BindActivity.class, device.activity().getClass());
        // Binding with an empty name is refused with a toast. Only the named bind reaches the
        // confirmation screen.
        device.step("tap:tv_bind");
        assertEquals("请输入渠道宝名", device.lastToast());
        device.step("type:edit_name=展厅一号机");
        device.step("tap:tv_bind");
        assertEquals(BindSucceeACtivity.class, device.activity().getClass());
        assertEquals("渠道宝已成功绑定到您的店铺“新开门店”", device.text("tv_band_info"));
        device.step("tap:tv_go");
        assertEquals(HomeActivity.class, device.activity().getClass());
        // The home header now shows the newly bound store, not the union3 store.
        assertEquals("新开门店", device.text("tv_name"));
    }
}
