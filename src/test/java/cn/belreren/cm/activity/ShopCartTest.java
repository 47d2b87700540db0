/*
 * Robolectric tests that drive a logged-in app through the shop grid, the product detail and its
 * add-to-cart dialog, the cart, the pay screen, the order list and the address list, asserting on
 * the views each screen shows. Each test boots a fresh device logged in as store1 and shuts it
 * down afterwards, so no cart or address change carries over. The helpers chain into one path:
 * openFirstProduct reads the grid's first name before opening it, and cartWithTheFirstProduct adds
 * that product and opens the cart, which the quantity, checkout and delete tests build on.
 */
package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/** The cm shop, product detail, cart, pay, orders and addresses on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {
    /**
     * Replaced in every boot; each helper and step goes through it, so boot must run before any
     * test body.
     */
    private Device device;

    @Before
    public void boot() {
        device = Device.bootAndLogIn("store1");
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    private int id(String name) {
        // Resolves a view id from its resource name in the current activity's package;
        // getIdentifier answers 0 for an unknown name, and a findViewById with 0 then finds
        // nothing.
        return device.activity().getResources().getIdentifier(name, "id", device.activity().getPackageName());
    }

    /** Adds the open product from its detail (AddCartDialog) and opens the cart. */
    private void addToCartAndOpenCart() {
        // The tests treat two taps on tv_add_cart as one add: the first from the detail screen,
        // the second on the dialog's button with the same id.
        device.step("tap:tv_add_cart");
        device.step("tap:tv_add_cart");
        device.step("tap:iv_cart");
    }

    @Test
    public void shopGridOpensTheProductsDetail() {
        device.step("tap:iv_shopping");
        assertEquals(ShopActivity.class, device.activity().getClass());
        // More than one row shows the grid loaded before row 0 is read and opened.
        assertTrue(device.count("rv_content") > 1);
        String name = openFirstProduct();
        assertEquals(ProductDetailActivityV2.class, device.activity().getClass());
        assertEquals(name, device.text("tv_product_name"));
    }

    /** Opens the first product of the shop grid; answers the name the grid shows for it. */
    private String openFirstProduct() {
        RecyclerView grid = (RecyclerView) device.byId("rv_content");
        // Row 0 must already be bound, since findViewHolderForAdapterPosition answers null for a
        // row that is not, and the chained call would then throw.
        TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_name"));
        // Read while the grid is still the current screen, before the step below opens the detail.
        String name = String.valueOf(first.getText());
        device.step("item:rv_content:0");
        return name;
    }

    @Test
    public void productAddedFromItsDetailIsListedInTheCart() {
        device.step("tap:iv_shopping");
        String name = openFirstProduct();
        device.step("tap:tv_add_cart");
        device.step("tap:tv_add_cart");
        // The success toast and a badge of 1 confirm the add before the cart is opened.
        assertEquals("加入购物车成功", device.lastToast());
        assertEquals("1", device.text("tv_cart_num"));
        // a slow reply still reaches the cart after the detail screen (and its tabs) has closed
        device.serverSetting("latency", "300");
        device.step("tap:iv_cart");
        assertEquals(CartActivity.class, device.activity().getClass());
        // Exactly one cart line, so the slow reply was neither lost nor doubled.
        assertEquals(1, device.count("rv_cart"));
        assertEquals(name, device.text("tv_product_name"));
    }

    @Test
    public void aSpecPickedInTheDialogIsTheProductAdded() {
        device.step("tap:iv_shopping");
        openFirstProduct();
        device.step("tap:tv_add_cart");
        // A quoted tap picks the spec chip by its text, so the following tv_add_cart adds the
        // white variant.
        device.step("tap:\"白\"");
        device.step("tap:tv_add_cart");
        device.step("tap:iv_cart");
        // The cart names the picked variant, not the grey product first opened from the grid.
        assertEquals("大理石纹瓷砖 白 600x600", device.text("tv_product_name"));
    }

    /** From home: the first product of the shop, added from its detail, and the cart opened. */
    private void cartWithTheFirstProduct() {
        device.step("tap:iv_shopping");
        openFirstProduct();
        addToCartAndOpenCart();
    }

    @Test
    public void cartQuantityGoesUpAndDownButNotBelowOne() {
        cartWithTheFirstProduct();
        // From one unit: add gives 2, reduce gives 1, and a further reduce is refused with a
        // toast, leaving 1.
        device.step("tap:tv_add");
        assertEquals("2", device.text("tv_cart_num"));
        device.step("tap:tv_reduce");
        assertEquals("1", device.text("tv_cart_num"));
        device.step("tap:tv_reduce");
        assertEquals("购物车数量不能小于1", device.lastToast());
        assertEquals("1", device.text("tv_cart_num"));
    }

    /** Picks the first address in AddressListActivity for the cart. */
    private void pickFirstAddress() {
        // Opens the address list from the cart and picks row 0, which fills the cart's address
        // line.
        device.step("tap:tv_address");
        device.step("item:rv_address:0");
    }

    @Test
    public void checkoutOpensThePayScreenAndTheOrderIsListed() {
        cartWithTheFirstProduct();
        // Selecting the line puts it in the total: 89.00 is one unit of the first product at its
        // detail price.
        device.step("tap:cb_product_select");
        assertEquals("合计：¥89.00", device.text("tv_sum_price"));
        pickFirstAddress();
        assertTrue(device.text("tv_address").startsWith("收货信息：王店长"));
        device.step("tap:tv_pay");
        assertEquals(PayActivity.class, device.activity().getClass());
        assertEquals("支付金额：89.00元", device.text("tv_sum_price"));
        // Kept to compare with the order list, which proves the order made for the pay screen was
        // stored.
        String code = device.text("tv_order_code");
        assertTrue(code.startsWith("订单号：DD"));
        // Opened directly; the code shown there must match the one just created, in the unpaid
        // state.
        device.step("start:cn.belreren.cm.activity.OrderListActivity");
        assertEquals(code, device.text("tv_order_code"));
        assertEquals("待付款", device.text("tv_order_status"));
    }

    @Test
    public void aCartLineIsDeleted() {
        cartWithTheFirstProduct();
        // Deleting the only line empties the list and brings up the empty-cart tip.
        device.step("tap:iv_del");
        assertEquals("删除成功", device.lastToast());
        assertEquals(0, device.count("rv_cart"));
        assertEquals("购物车暂无商品，现在去逛逛吧", device.text("tv_tip"));
    }

    @Test
    public void anAddressIsAddedWithTheAreaPickerAndDeleted() {
        device.step("start:cn.belreren.cm.activity.AddressListActivity");
        // One address exists at the start, the one the checkout test picks.
        assertEquals(1, device.count("rv_address"));
        device.step("tap:tv_new_address");
        device.step("type:edit_user_name=李四");
        device.step("type:edit_user_phone=13900000002");
        // Province, city, county and town are picked in that order, each taking its first row; the
        // town text after the loop shows the fourth pick took.
        for (String level : new String[] {"tv_province", "tv_city", "tv_county", "tv_town"}) {
            device.step("tap:" + level);
            device.step("item:rv_address:0");
        }
        assertEquals("石牌街道", device.text("tv_town"));
        device.step("type:edit_detail_address=中山路2号");
        device.step("tap:tv_save");
        assertEquals(AddressListActivity.class, device.activity().getClass());
        assertEquals("添加成功", device.lastToast());
        RecyclerView list = (RecyclerView) device.byId("rv_address");
        // Two rows: the original at 0 and the new address appended at 1.
        assertEquals(2, list.getAdapter().getItemCount());
        android.view.View added = list.findViewHolderForAdapterPosition(1).itemView;
        // The four area levels and the detail address are joined with single spaces into one line.
        assertEquals("广东省 广州市 天河区 石牌街道 中山路2号", String.valueOf(((TextView) added.findViewById(
                id("tv_detail_address"))).getText()));
        // The second row's own delete (a tap by id would hit the first row's).
        added.findViewById(id("tv_del")).performClick();
        // Needed because the click was dispatched directly rather than through a step.
        device.settle();
        assertEquals("删除成功", device.lastToast());
        assertEquals(1, device.count("rv_address"));
        // The remaining row is the original address, so the delete removed the new one.
        assertEquals("王店长  13800000001", device.text("tv_user_name"));
    }
}
