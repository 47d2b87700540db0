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

    private String text(String id) {
        return String.valueOf(((TextView) device.byId(id)).getText());
    }

    private int count(String id) {
        return ((RecyclerView) device.byId(id)).getAdapter().getItemCount();
    }

    /** From home: the mall searched for the words, the first product's detail, added to the cart. */
    private void addFromTheShop(String words) {
        device.step("tap:iv_mall");
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=" + words);
        device.step("tap:tv_search");
        device.step("item:rv_content:0");
        device.step("tap:tv_add_cart");
        device.step("tap:tv_add_cart");
        device.step("tap:iv_close");
    }

    /** Takes a coupon (item N of the coupons screen) with the phone number. */
    private void takeCoupon(int item, String phone) {
        device.step("item:rv_coupon:" + item);
        device.step("type:et_phone_number=" + phone);
        device.step("tap:tv_sure");
    }

    /** From the address list: a new address with all four area levels. */
    private void addAddress(String name) {
        device.step("tap:tv_new_address");
        device.step("type:edit_user_name=" + name);
        device.step("type:edit_user_phone=13900000002");
        for (String level : new String[] {"tv_province", "tv_city", "tv_county", "tv_town"}) {
            device.step("tap:" + level);
            device.step("item:rv_address:0");
        }
        device.step("type:edit_detail_address=幸福路1号");
        device.step("tap:tv_save");
    }

    /** What the buyer's phone does with the pay QR code: opens the stand-in's pay page. */
    private static void payOnThePhone(String orderId) throws Exception {
        try (InputStream in = new URL(System.getProperty("cm.server") + "api/v1/H5Pay/paying?orderId=" + orderId).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void aShopProductTakesACouponAndAnAddressAndShowsInTheOrdersOncePaid() throws Exception {
        device.step("tap:iv_coupon");
        takeCoupon(0, "13800000009");
        assertEquals("领取成功", device.lastToast());
        device.step("back");
        addFromTheShop("马桶");
        assertEquals("添加购物车成功", device.lastToast());
        device.step("tap:iv_cart");
        assertEquals(CartActivity.class, device.activity().getClass());
        device.step("tap:cb_product_select");
        device.step("tap:tv_coupons");
        device.step("type:et_phone_number=13800000009");
        device.step("tap:tv_sure");
        device.step("item:cart_offer_dialog_rv:0");
        device.step("tap:cart_dialog_confirm_tv");
        assertEquals("优惠：-¥30.00", text("tv_coupons"));
        assertEquals("合计：¥2969.00", text("tv_sum_price"));
        device.step("tap:tv_address");
        addAddress("李四");
        device.step("item:rv_address:0");
        assertEquals("李四 13900000002", text("tv_consignee"));
        device.step("tap:tv_pay");
        assertEquals(PayActivity.class, device.activity().getClass());
        assertEquals("支付金额：2969.00元", text("tv_sum_price"));
        String code = text("tv_order_code");
        payOnThePhone(device.activity().getIntent().getStringExtra("orderId"));
        device.step("wait:1500");
        assertEquals(OrderListActivity.class, device.activity().getClass());
        assertTrue(device.describe().contains(code.substring("订单号：".length())));
        assertTrue(device.describe().contains("已完成"));
    }
}
