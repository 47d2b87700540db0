package cn.belreren.lm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** The union (lm) screens reached through cm's login as a role-3 account. */
@RunWith(RobolectricTestRunner.class)
public class LmHomeTest {
    private Device device;

    @Before
    public void boot() {
        device = Device.boot();
        device.step("start:cn.belreren.cm.activity.LoginActivity");
        device.step("type:edit_account=union3");
        device.step("type:edit_psw=123456");
        device.step("tap:tv_submit");
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    private void open(String tile, Class<?> screen) {
        device.step("tap:" + tile);
        assertEquals(screen, device.activity().getClass());
        device.step("back");
    }

    @Test
    public void homeTilesOpenTheirScreens() {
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
        assertEquals(cn.belreren.cm.activity.SelectRoleActivity.class, device.activity().getClass());
    }

    @Test
    public void aUnionMerchantShowsItsHeaderAndGoods() {
        device.step("tap:iv_store");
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
        assertTrue(device.describe().contains("联系电话：13800000003"));
        device.step("tap:banner");
        assertEquals(HomeActivity.class, device.activity().getClass());
    }
}
