/*
 * Drives the cm app through its cart, coupons, checkout, pay screen, order centre and address
 * editing the way a user would, asserting the texts and screens each step leaves. Each test gets
 * its own Device logged in as store1 and shuts it down afterwards; steps are strings passed to
 * Device.step, such as tap:, item:, type:, back and wait:. The row, rowText and tapInRow helpers
 * reach views inside a RecyclerView row by their resource name. scanPayCode and openOnThePhone
 * play the buyer who scans and opens the pay code, so the pay screen's status poll can see the
 * order paid.
 */
package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** The cm cart with coupons, the pay screen, the order centre and the addresses, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {
    private Device device;

    @Before
    public void boot() {
        // Runs before every test, so no test shares a Device or a login with another.
        device = Device.bootAndLogIn("store1");
    }

    @After
    public void shutdown() {
        // JUnit runs this after every test, failed ones included, so each booted Device is shut
        // down.
        device.shutdown();
    }

    private View row(String list, int n) {
        // The row must already be bound on screen: findViewHolderForAdapterPosition gives null for
        // an unbound position, and this helper does not scroll first.
        return ((RecyclerView) device.byId(list)).findViewHolderForAdapterPosition(n).itemView;
    }

    private String rowText(String list, int n, String id) {
        // The id is looked up by name at run time, so tests can name views as strings; a name with
        // no such id gives 0.
        int res = device.activity().getResources().getIdentifier(id, "id", device.activity().getPackageName());
        return String.valueOf(((TextView) row(list, n).findViewById(res)).getText());
    }

    private void tapInRow(String list, int n, String id) {
        int res = device.activity().getResources().getIdentifier(id, "id", device.activity().getPackageName());
        row(list, n).findViewById(res).performClick();
        // Settling after the click lets the adapter, totals and any dialog update before the next
        // assertion reads them.
        device.settle();
    }

    /** From the shop: the first product of the self mall (¥129) added from its detail. */
    private void addTheFirstSelfProduct() {
        // Expects to start on the shop screen: it switches to the self mall tab, opens its first
        // product and adds it from the detail.
        device.step("tap:tv_sell_mall");
        device.step("item:rv_content:0");
        device.step("tap:tv_add_cart");
    }

    /** From home: the first eds product (¥89) and then the first self one (¥129) added, and the cart opened. */
    private void openTheCartWithAProductOfEachMall() {
        device.step("tap:iv_shopping");
        device.step("item:rv_content:0");
        device.step("tap:tv_add_cart");
        device.step("tap:tv_add_cart");
        // Back returns from the eds product detail to the shop, which addTheFirstSelfProduct needs
        // as its starting screen.
        device.step("back");
        addTheFirstSelfProduct();
        device.step("tap:iv_cart");
    }

    /** The buyer's phone number asked for by the cart's coupon button, then the coupons offered. */
    private void openTheCoupons() {
        device.step("tap:tv_coupons");
        // The coupon list only appears after a phone number is typed and confirmed, so every
        // coupon step goes through this helper.
        device.step("type:et_phone_number=13800000001");
        device.step("tap:tv_sure");
    }

    /** What the buyer's phone reads from the pay screen's QR code. */
    private String scanPayCode() throws Exception {
        // Expects iv_ali_pay to hold a BitmapDrawable; any other drawable fails the cast.
        Bitmap code = ((BitmapDrawable) ((ImageView) device.byId("iv_ali_pay")).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the ARGB pixels row by row with a stride of the bitmap width, the layout
        // RGBLuminanceSource reads.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        // The hybrid binarizer turns luminance into black and white before decoding; decode throws
        // when no QR code is found, failing the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The phone opens the pay page; the stand-in serves the pay host's path. */
    private static void openOnThePhone(String url) throws Exception {
        String path = url.replaceFirst("^https?://[^/]+/", "");
        // The cm.server property has to end with a slash, since the path is appended to it as it
        // is.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("cm.server") + path).openConnection();
        try (InputStream in = http.getInputStream()) {
            // Reading the whole body makes the request complete; HttpURLConnection already throws
            // here for error statuses, so the assertion below rejects any other non-200 reply.
            in.readAllBytes();
        }
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void aSelfProductWithACouponAndAnAddressIsPaidByItsQrCodeAndListedComplete() throws Exception {
        device.step("tap:iv_shopping");
        addTheFirstSelfProduct();
        device.step("tap:iv_cart");
        device.step("tap:tv_add");
        device.step("tap:tv_add");
        // One unit added from the detail plus two taps on the cart's add button gives 3.
        assertEquals("3", device.text("tv_cart_num"));
        device.step("tap:cb_select_all");
        // 3 × ¥129 = ¥387.
        assertEquals("合计：¥387.00", device.text("tv_sum_price"));
        openTheCoupons();
        // Three coupons are offered; the second is refused with a conditions-not-met toast, while
        // the first is the one applied below.
        assertEquals(3, device.count("cart_offer_dialog_rv"));
        device.step("item:cart_offer_dialog_rv:1");
        assertEquals("不满足使用条件", device.lastToast());
        device.step("tap:coupon_cartOffer_details_tv");
        assertEquals("满300减30", device.text("coupont_dialog_fold_tv"));
        assertEquals("2024-01-01 00:00:00 —— 2099-12-31 23:59:59", device.text("coupont_dialog_endTime_tv"));
        device.step("tap:coupont_dialog_return2_tv");
        device.step("item:cart_offer_dialog_rv:0");
        device.step("tap:cart_dialog_confirm_tv");
        // The applied coupon takes ¥30 off: ¥387 − ¥30 = ¥357, which the pay screen carries over
        // as the amount due.
        assertEquals("已优惠 ¥30.00", device.text("tv_coupons"));
        assertEquals("合计：¥357.00", device.text("tv_sum_price"));
        device.step("tap:tv_address");
        device.step("item:rv_address:0");
        // An address is picked before paying, and the pay screen then shows its consignee and full
        // address.
        device.step("tap:tv_pay");

        assertEquals(PayActivity.class, device.activity().getClass());
        assertEquals("支付金额：357.00元", device.text("tv_sum_price"));
        assertEquals("收货信息：王店长 13800000001", device.text("tv_consignee"));
        assertEquals("广东省 广州市 天河区 石牌街道 体育西路1号", device.text("tv_address"));
        // The order code is kept to find the same order in the order centre once it is paid.
        String code = device.text("tv_order_code");
        String url = scanPayCode();
        assertTrue(url, url.startsWith("http://pay.shop.example/api/v1/H5Pay/paying?orderId="));
        // The app learns of the payment only from its poll, not from this request.
        openOnThePhone(url);
        // the pay screen asks for the pay status once a minute
        device.step("wait:61000");
        assertEquals(OrderListActivity.class, device.activity().getClass());
        // The paid order belongs to the self mall tab, where it is the only order and shows as
        // complete.
        device.step("tap:tv_self_mall");
        assertEquals(1, orders());
        assertEquals(code, rowText("rv_order_list", 0, "tv_order_code"));
        assertEquals("已完成", rowText("rv_order_list", 0, "tv_order_status"));
    }

    @Test
    public void theTotalCountsTheSelectedLinesLessACouponThatStillFitsThem() {
        openTheCartWithAProductOfEachMall();
        // the newest line first: the self product (¥129), then the eds one (¥89)
        assertEquals(2, device.count("rv_cart"));
        // Selecting all counts both lines: ¥129 + ¥89 = ¥218.
        device.step("tap:cb_select_all");
        assertEquals("已选 2 件", device.text("tv_cart_sum_num"));
        assertEquals("合计：¥218.00", device.text("tv_sum_price"));
        // Row 0 is the self product, so two adds make it 3 units: 3 × ¥129 + ¥89 = ¥476.
        tapInRow("rv_cart", 0, "tv_add");
        tapInRow("rv_cart", 0, "tv_add");
        assertEquals("合计：¥476.00", device.text("tv_sum_price"));
        openTheCoupons();
        device.step("item:cart_offer_dialog_rv:0");
        device.step("tap:cart_dialog_confirm_tv");
        // The first coupon takes ¥30 off: ¥476 − ¥30 = ¥446.
        assertEquals("合计：¥446.00", device.text("tv_sum_price"));
        // another selection drops the coupon chosen for the lines before
        tapInRow("rv_cart", 1, "cb_product_select");
        // Unticking row 1, the eds line, leaves 3 units of ¥129 = ¥387; the coupon label falls
        // back to its prompt and no discount is taken, even though ¥387 is still above ¥300.
        assertEquals("已选 3 件", device.text("tv_cart_sum_num"));
        assertEquals("合计：¥387.00", device.text("tv_sum_price"));
        assertEquals("选择优惠券", device.text("tv_coupons"));
        tapInRow("rv_cart", 0, "cb_product_select");
        // Unticking the self line too leaves nothing selected, so the total is ¥0.00 and paying is
        // refused with a toast asking to pick goods.
        assertEquals("合计：¥0.00", device.text("tv_sum_price"));
        device.step("tap:tv_pay");
        assertEquals("请选择要结算的商品", device.lastToast());
    }

    @Test
    public void aCartLineOpensItsProductInItsMall() {
        openTheCartWithAProductOfEachMall();
        // Row 0 is the newest line, the self product, and opens the self product detail of the
        // other app package; row 1 opens the eds product detail.
        device.step("item:rv_cart:0");
        assertEquals(cn.belreren.lm.activity.SelfProductDetailActivityV2.class, device.activity().getClass());
        device.step("back");
        device.step("item:rv_cart:1");
        assertEquals(ProductDetailActivityV2.class, device.activity().getClass());
        assertEquals("大理石纹瓷砖 灰 600x600", device.text("tv_product_name"));
    }

    private int orders() {
        // Counts the adapter's order list rather than laid-out rows, so orders off screen are
        // counted too.
        return ((app.adapter.OrderListAdapter) ((RecyclerView) device.byId("rv_order_list")).getAdapter()).getOrders().size();
    }

    @Test
    public void orderTabsFilterByStatusAndMall() {
        // Opened directly, the order centre's all tab lists two orders, newest first.
        device.step("start:cn.belreren.cm.activity.OrderListActivity");
        assertEquals(2, orders());
        assertEquals("订单号：DD20240305100000902", rowText("rv_order_list", 0, "tv_order_code"));
        // The complete and close tabs each hold one of the two orders, the wait-pay tab none, so
        // it shows the empty-list tip.
        device.step("tap:rb_complete");
        assertEquals(1, orders());
        assertEquals("已完成", rowText("rv_order_list", 0, "tv_order_status"));
        device.step("tap:rb_close");
        assertEquals(1, orders());
        assertEquals("已关闭", rowText("rv_order_list", 0, "tv_order_status"));
        device.step("tap:rb_wait_pay");
        assertEquals("该类型暂无订单，现在去逛逛吧", device.text("tv_tip"));
        device.step("tap:rb_all");
        // Back on the all tab, switching to the self mall also gives the empty tip, as neither
        // order belongs to it.
        device.step("tap:tv_self_mall");
        assertEquals("该类型暂无订单，现在去逛逛吧", device.text("tv_tip"));
    }

    @Test
    public void anUnpaidOrdersDetailPaysOrCancelsAndTheCancelledOneIsClosed() {
        // The first eds product is bought with the first address, giving an unpaid order worth
        // ¥89.
        device.step("tap:iv_shopping");
        device.step("item:rv_content:0");
        device.step("tap:tv_add_cart");
        device.step("tap:tv_add_cart");
        device.step("tap:iv_cart");
        device.step("tap:cb_select_all");
        device.step("tap:tv_address");
        device.step("item:rv_address:0");
        device.step("tap:tv_pay");
        // The code is read before leaving the pay screen, to find the order in the wait-pay tab
        // and later in the closed one.
        String code = device.text("tv_order_code");
        // leaving the pay screen of a new order lands in the order centre
        device.step("tap:iv_back");
        assertEquals(OrderListActivity.class, device.activity().getClass());
        // The new unpaid order heads the wait-pay tab, and its detail shows one ¥89 product.
        device.step("tap:rb_wait_pay");
        assertEquals(code, rowText("rv_order_list", 0, "tv_order_code"));
        device.step("item:rv_order_list:0");
        assertEquals(OrderDetailActivity.class, device.activity().getClass());
        assertEquals("订单状态：待付款", device.text("tv_order_status"));
        assertEquals("大理石纹瓷砖 灰 600x600", rowText("rv_order_product", 0, "tv_name"));
        assertEquals("共 1 件商品", device.text("tv_order_num"));
        assertEquals("￥89.00", device.text("tv_order_price"));
        // Paying from the detail opens the pay screen for the same order code.
        device.step("tap:tv_pay");
        assertEquals(PayActivity.class, device.activity().getClass());
        assertEquals(code, device.text("tv_order_code"));
        device.step("wait:3000");
        // About 24 hours are left to pay: after 3 s the countdown reads 23 h 59 min 5x s, and only
        // the prefix is checked, so any second from 50 to 59 passes.
        assertTrue(device.text("tv_cancel_time"), device.text("tv_cancel_time").startsWith("23小时59分钟5"));
        // Back from the pay screen returns to the order detail, whose product row opens the
        // product detail.
        device.step("tap:iv_back");
        device.step("item:rv_order_product:0");
        assertEquals(ProductDetailActivityV2.class, device.activity().getClass());
        device.step("back");
        device.step("tap:tv_cancel");
        assertEquals("订单已取消", device.lastToast());
        assertEquals("订单状态：已取消", device.text("tv_order_status"));
        // Once cancelled, the order's pay button is hidden.
        assertEquals(View.GONE, device.activity().findViewById(device.activity().getResources()
                .getIdentifier("tv_pay", "id", device.activity().getPackageName())).getVisibility());
        device.step("back");
        device.step("tap:rb_close");
        // The close tab now holds two orders, the one just cancelled first.
        assertEquals(2, orders());
        assertEquals(code, rowText("rv_order_list", 0, "tv_order_code"));
    }

    @Test
    public void anAddressIsEditedWithItsQrCodeShown() {
        device.step("start:cn.belreren.cm.activity.AddressListActivity");
        // Editing the first address opens the add-address form filled with its name, town and a QR
        // code bitmap.
        tapInRow("rv_address", 0, "tv_edit");
        assertEquals(AddAddressActivity.class, device.activity().getClass());
        assertEquals("王店长", device.text("edit_user_name"));
        assertEquals("石牌街道", device.text("tv_town"));
        assertTrue(((ImageView) device.byId("iv_qr_code")).getDrawable() instanceof BitmapDrawable);
        device.step("type:edit_user_name=王经理");
        // a county picked anew asks for the town again
        device.step("tap:tv_county");
        // Re-picking the county clears the town, which shows its prompt again.
        device.step("item:rv_address:0");
        assertEquals("请选择镇", device.text("tv_town"));
        device.step("type:edit_detail_address=体育西路9号");
        device.step("tap:tv_save");
        assertEquals(AddressListActivity.class, device.activity().getClass());
        // Saving replaces the entry rather than adding one, so the list still holds one address
        // with the new name and street.
        assertEquals(1, device.count("rv_address"));
        assertEquals("王经理  13800000001", rowText("rv_address", 0, "tv_user_name"));
        assertTrue(rowText("rv_address", 0, "tv_detail_address").endsWith("体育西路9号"));
    }
}
