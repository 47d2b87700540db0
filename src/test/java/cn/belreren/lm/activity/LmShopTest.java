/*
 * Exercises the union mall under Robolectric: categories, shop lists, product details, cart,
 * coupons, addresses, orders and payment. Each test runs on a device booted and logged in as
 * union3. Private helpers chain text steps into reusable paths. addFromTheShop leaves a searched
 * product in the cart, openCart waits for cart rows, and addAddress fills all four area levels.
 * orderTheTilesToPay combines them to reach the pay screen. payOnThePhone completes a payment from
 * outside the app by fetching the server's pay URL for an order, and the tests then wait for the
 * app to notice and show the order list.
 */
package cn.belreren.lm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** The lm mall: categories, shop, product details, cart, coupons, addresses, orders and pay. */
@RunWith(RobolectricTestRunner.class)
public class LmShopTest {
    /**
     * Replaced before each test and released after it, so tests share no device state.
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

    /** From home: the mall searched for the words, the first product's detail, added to the cart. */
    private void addFromTheShop(String words) {
        device.step("tap:iv_mall");
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=" + words);
        device.step("tap:tv_search");
        device.step("item:rv_content:0");
        // The first tap opens the variant dialog and the second, inside it, adds the first
        // variant. The close button then leaves the product detail on top.
        device.step("tap:tv_add_cart");
        device.step("tap:tv_add_cart");
        device.step("tap:iv_close");
    }

    /** Lets the app work on until the screen shows the text (a slow reply can outlast one settle). */
    private void until(String shown) {
        // Settles at most 20 extra times. If the text never shows, the loop just ends and the
        // caller's own assertion reports the failure.
        for (int i = 0; i < 20 && !device.describe().contains(shown); i++) {
            device.settle();
        }
    }

    /**
     * Clicks the view object itself rather than tapping by position, then settles so the click's
     * effects show before the next check.
     */
    private void press(String id) {
        device.byId(id).performClick();
        device.settle();
    }

    private void openCart() {
        device.step("tap:iv_cart");
        // Cart rows arrive after the screen opens, so this waits for a product name to show.
        until("tv_product_name");
    }

    /** Takes a coupon (item N of the coupons screen) with the phone number. */
    private void takeCoupon(int item, String phone) {
        // The coupon row opens a phone dialog. An empty string is still typed, which lets the
        // empty-number refusal be tested.
        device.step("item:rv_coupon:" + item);
        device.step("type:et_phone_number=" + phone);
        device.step("tap:tv_sure");
    }

    /** From the address list: a new address with all four area levels. */
    private void addAddress(String name) {
        device.step("tap:tv_new_address");
        device.step("type:edit_user_name=" + name);
        device.step("type:edit_user_phone=13900000002");
        // Levels are picked top down, province to town, taking the first entry of each list.
        for (String level : new String[] {"tv_province", "tv_city", "tv_county", "tv_town"}) {
            device.step("tap:" + level);
            device.step("item:rv_address:0");
        }
        device.step("type:edit_detail_address=幸福路1号");
        device.step("tap:tv_save");
    }

    /** From home: tiles from the shop, the whole cart ordered to a new address, up to the pay screen. */
    private void orderTheTilesToPay() {
        addFromTheShop("瓷砖");
        openCart();
        device.step("tap:cb_select_all");
        device.step("tap:tv_address");
        addAddress("李四");
        // Picks the first row, the address just saved, for the order.
        device.step("item:rv_address:0");
        device.step("tap:tv_pay");
    }

    /** What the buyer's phone does with the pay QR code: opens the stand-in's pay page. */
    private static void payOnThePhone(String orderId) throws Exception {
        // cm.server must end with a slash, because the path is appended directly. Reading the
        // whole stream makes the request finish before returning.
        try (InputStream in = new URL(System.getProperty("cm.server") + "api/v1/H5Pay/paying?orderId=" + orderId).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void aShopProductTakesACouponAndAnAddressAndShowsInTheOrdersOncePaid() throws Exception {
        device.step("tap:iv_coupon");
        // Coupon 0 taken with this number is the one the cart dialog lists later when the same
        // number is typed.
        takeCoupon(0, "13800000009");
        assertEquals("领取成功", device.lastToast());
        device.step("back");
        addFromTheShop("马桶");
        assertEquals("添加购物车成功", device.lastToast());
        openCart();
        assertEquals(CartActivity.class, device.activity().getClass());
        device.step("tap:cb_product_select");
        device.step("tap:tv_coupons");
        device.step("type:et_phone_number=13800000009");
        device.step("tap:tv_sure");
        device.step("item:cart_offer_dialog_rv:0");
        device.step("tap:cart_dialog_confirm_tv");
        // Worked figures: a 30.00 discount brings the selected line to 2969.00, so its price
        // before the coupon is 2999.00. The pay screen must show the same amount.
        assertEquals("优惠：-¥30.00", device.text("tv_coupons"));
        assertEquals("合计：¥2969.00", device.text("tv_sum_price"));
        device.step("tap:tv_address");
        addAddress("李四");
        device.step("item:rv_address:0");
        assertEquals("李四 13900000002", device.text("tv_consignee"));
        device.step("tap:tv_pay");
        assertEquals(PayActivity.class, device.activity().getClass());
        assertEquals("支付金额：2969.00元", device.text("tv_sum_price"));
        String code = device.text("tv_order_code");
        // The order id comes from the pay screen's intent. After paying from outside, 1.5
        // simulated seconds let the screen notice the payment and open the order list.
        payOnThePhone(device.activity().getIntent().getStringExtra("orderId"));
        device.step("wait:1500");
        assertEquals(OrderListActivity.class, device.activity().getClass());
        // The code text starts with its label, and stripping the label leaves the bare code that
        // the list shows.
        assertTrue(device.describe().contains(code.substring("订单号：".length())));
        assertTrue(device.describe().contains("已完成"));
    }

    @Test
    public void aCategoryLeafAndASelfMallCategoryOpenTheirShops() {
        device.step("tap:iv_classify");
        assertEquals(ClassifyActivity.class, device.activity().getClass());
        device.step("item:rv_third:0");
        assertEquals(ShopActivity.class, device.activity().getClass());
        assertEquals("抛釉砖", device.text("tv_filter"));
        // The leaf category narrows the shop to a single product.
        assertEquals(1, device.count("rv_content"));
        // With scene=self the category screen lists self-mall categories. Picking one opens the
        // self-mall shop filtered by it.
        device.step("start:cn.belreren.lm.activity.SelfClassifyActivity:scene=self");
        device.step("item:rv_classify:0");
        assertEquals("自营商城", device.text("tv_name"));
        assertEquals("厨房用品", device.text("tv_filter"));
        assertTrue(device.describe().contains("不锈钢厨房置物架 三层"));
    }

    @Test
    public void theShopSearchesAndSortsByPrice() {
        device.step("tap:iv_mall");
        // The unfiltered shop lists 40 products. Descending price puts the dearest first, and its
        // name is read from the first view holder.
        assertEquals(40, device.count("rv_content"));
        device.step("tap:rb_order_price_down");
        assertEquals("智能马桶 Z1 400mm", String.valueOf(((TextView) ((RecyclerView) device.byId("rv_content"))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(cn.belreren.cm.R.id.tv_name)).getText()));
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=瓷砖");
        device.step("tap:tv_search");
        // Three tiles match, and the footer shows that paging has ended.
        assertEquals(3, device.count("rv_content"));
        assertEquals("加载完毕", device.text("tv_loading_text"));
    }

    @Test
    public void productDetailsShowTheirTabsAndAddToTheCart() {
        addFromTheShop("瓷砖");
        assertEquals(ProductDetailActivityV2.class, device.activity().getClass());
        assertEquals("添加购物车成功", device.lastToast());
        // The parameters tab is a radio button, and tapping it must leave it checked.
        device.step("tap:tv_param");
        assertTrue(((android.widget.RadioButton) device.byId("tv_param")).isChecked());
        device.step("start:cn.belreren.lm.activity.ShopActivity:type=self");
        device.step("item:rv_content:0");
        assertEquals(SelfProductDetailActivityV2.class, device.activity().getClass());
        // One tap of the plus raises the quantity from 1 to 2 before the add.
        device.step("tap:iv_add");
        assertEquals("2", device.text("tv_num"));
        device.step("tap:tv_add_cart");
        assertEquals("加入购物车成功", device.lastToast());
        assertEquals("2", device.text("tv_cart_num"));
    }

    @Test
    public void theVariantPickedInTheDialogIsTheOneAdded() {
        device.step("tap:iv_mall");
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=瓷砖");
        device.step("tap:tv_search");
        device.step("item:rv_content:0");
        device.step("tap:tv_add_cart");
        // Row 1 is the second variant, and the cart must hold it rather than the first variant
        // that addFromTheShop would add.
        device.step("item:rv_spu_item:1");
        device.step("tap:tv_add_cart");
        device.step("tap:iv_close");
        openCart();
        assertEquals("大理石纹瓷砖 白 600x600", device.text("tv_product_name"));
    }

    @Test
    public void cartLinesChangeQuantityAreSelectedAndDeleted() {
        addFromTheShop("瓷砖");
        openCart();
        // the row's own buttons (a tap by position can land on the row's check box here)
        press("tv_add");
        // The new quantity shows only after a later settle, so this waits for the row to read 2.
        until("tv_num AppCompatTextView \"2\"");
        assertEquals("2", device.text("tv_num"));
        // Two reductions from 2: the first gives 1, and the second is refused with a toast, so the
        // quantity stays 1.
        press("tv_reduce");
        press("tv_reduce");
        assertEquals("购物车数量不能小于1", device.lastToast());
        assertEquals("1", device.text("tv_num"));
        device.step("tap:cb_select_all");
        // One tile at quantity 1 totals 89.00 once selected.
        assertEquals("合计：¥89.00", device.text("tv_sum_price"));
        // Unticking the only row leaves nothing selected, so the pay tap is refused.
        device.step("tap:cb_product_select");
        assertEquals("已选0件", device.text("tv_cart_sum_num"));
        device.step("tap:tv_pay");
        assertEquals("请选择要结算的商品", device.lastToast());
        press("iv_del");
        assertEquals("删除成功", device.lastToast());
        assertTrue(device.describe().contains("购物车暂无商品"));
    }

    /** A coupon not taken with the phone number can't be picked: confirming asks for a usable one. */
    @Test
    public void aCouponForOtherGoodsIsNotConfirmedInTheCart() {
        addFromTheShop("马桶");
        openCart();
        device.step("tap:cb_product_select");
        device.step("tap:tv_coupons");
        device.step("type:et_phone_number=13800000009");
        device.step("tap:tv_sure");
        // D02 counts self-mall goods only
        device.step("item:cart_offer_dialog_rv:1");
        assertEquals("不满足使用条件", device.lastToast());
        // With no usable coupon chosen, confirming asks for one from the list.
        device.step("tap:cart_dialog_confirm_tv");
        assertEquals("请从以下优惠券中选择一张", device.lastToast());
    }

    @Test
    public void couponsAreTakenOnceAndNeedAPhoneNumber() {
        device.step("tap:iv_coupon");
        // Three coupons are listed, and no loading dialog remains over them.
        assertEquals(3, device.count("rv_coupon"));
        // the loading dialog has closed: nothing on top of the list
        assertTrue(!device.describe().contains("on top:"));
        // An empty phone number is refused and the dialog stays open, so the number can then be
        // typed into the same dialog.
        takeCoupon(0, "");
        assertEquals("请输入手机号码", device.lastToast());
        device.step("type:et_phone_number=13800000009");
        device.step("tap:tv_sure");
        assertEquals("领取成功", device.lastToast());
        // Taking the same coupon again with the same number is refused.
        takeCoupon(0, "13800000009");
        assertEquals("您已领取过该优惠券", device.lastToast());
    }

    @Test
    public void anAddressIsAddedEditedAndDeleted() {
        device.step("tap:iv_person");
        device.step("tap:iv_address");
        device.step("tap:tv_new_address");
        // Saving an empty form prompts for a field. Back then leaves the form, so addAddress
        // starts from the list.
        device.step("tap:tv_save");
        assertTrue(device.lastToast().startsWith("请输入"));
        device.step("back");
        addAddress("李四");
        assertEquals(AddressListActivity.class, device.activity().getClass());
        // The list puts two spaces between name and phone, while the cart's consignee line uses
        // one.
        assertEquals("李四  13900000002", device.text("tv_user_name"));
        assertEquals("广东省 广州市 天河区 石牌街道 幸福路1号", device.text("tv_detail_address"));
        device.step("tap:tv_edit");
        assertEquals(AddAddressActivity.class, device.activity().getClass());
        // Picking the county again clears the town, which shows its prompt. Saved that way, the
        // town is empty, which gives the double space in the detail text.
        device.step("tap:tv_county");
        device.step("item:rv_address:0");
        assertEquals("请选择镇", device.text("tv_town"));
        device.step("tap:tv_save");
        assertEquals("广东省 广州市 天河区  幸福路1号", device.text("tv_detail_address"));
        device.step("tap:tv_del");
        assertEquals("删除成功", device.lastToast());
        assertTrue(device.describe().contains("暂无可用地址"));
    }

    /** A reply telling that the session ended (666) opens lm's login, and the token is cleared. */
    @Test
    public void anEndedSessionOpensTheLogin() {
        // Puts the token straight into the login preferences so the next request sends it. The
        // server answers that token with code 666.
        android.content.SharedPreferences login = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("login", android.content.Context.MODE_PRIVATE);
        login.edit().putString("token", "tk-ended").commit();
        device.step("tap:iv_mall");
        assertEquals(LoginActivity.class, device.activity().getClass());
        // Cleared means an empty string, not a removed key, since a removed key would return the
        // null default.
        assertEquals("", login.getString("token", null));
    }

    @Test
    public void aPayScreenThatTheScreenSaverCoveredStillSeesThePayment() throws Exception {
        orderTheTilesToPay();
        // The screen saver opens over the pay screen and back closes it. A payment made afterwards
        // must still be picked up.
        device.step("start:cn.belreren.lm.activity.ScreenProtectionActivity");
        device.step("back");
        assertEquals(PayActivity.class, device.activity().getClass());
        payOnThePhone(device.activity().getIntent().getStringExtra("orderId"));
        device.step("wait:1500");
        assertEquals(OrderListActivity.class, device.activity().getClass());
    }

    @Test
    public void anUnpaidOrderIsFoundByItsTabAndCancelled() {
        orderTheTilesToPay();
        // Keeps the code so the test can show that the order is absent from the completed tab.
        String code = device.text("tv_order_code");
        // Leaving the pay screen without paying lands on the order list.
        device.step("tap:iv_back");
        assertEquals(OrderListActivity.class, device.activity().getClass());
        device.step("tap:rb_complete");
        assertTrue(!device.describe().contains(code));
        device.step("tap:rb_wait_pay");
        device.step("item:rv_order_list:0");
        assertEquals(OrderDetailActivity.class, device.activity().getClass());
        // The order holds one line, the tile from the cart.
        assertEquals("共 1 件商品", device.text("tv_order_num"));
        device.step("tap:tv_cancel");
        assertEquals("订单已取消", device.lastToast());
        assertEquals("订单状态：已取消", device.text("tv_order_status"));
    }
}
