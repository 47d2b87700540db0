/*
 * Robolectric tests of the shop screen's two malls, its paging, price sort, search dialog and
 * category screens, and of three product detail screens with their tabs and add-to-cart dialogs.
 * Each test boots a device logged in as store1 and shuts it down afterwards. Grid contents are
 * read straight from the ProductGridAdapter's product list, so the assertions count loaded
 * products rather than rows on screen, and scrollTo drives paging by scrolling a list and letting
 * the device settle. Page sizes show in the counts: 40 then 44 in the shop, 20 then 35 in the
 * brand and series tabs.
 */
package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BrandProductAdapter;
import app.adapter.ProductGridAdapter;
import app.adapter.SeriesProductAdapter;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Product;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/**
 * The cm shop on the server stand-in: both malls, paging, sort, search, categories and the
 * product detail screens (eds V2 and its tabs, the older detail, the self-mall detail).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Device device;

    @Before
    public void boot() {
        device = Device.bootAndLogIn("store1");
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    private RecyclerView list(String id) {
        return (RecyclerView) device.byId(id);
    }

    private List<Product> grid() {
        // Loaded products, not bound rows: the list grows as pages arrive, so its size tells how
        // many pages were fetched.
        return ((ProductGridAdapter) list("rv_content").getAdapter()).getProducts();
    }

    /** Scrolls a list to position n as a finger would, which binds the rows there. */
    private void scrollTo(String id, int n) {
        // Brings position n into view so its row binds, which is what the tests rely on to start
        // the next page near the end; settle lets the reply land before any assertion.
        list(id).scrollToPosition(n);
        device.settle();
    }

    private void assertScreen(Class<?> screen) {
        assertEquals(screen, device.activity().getClass());
    }

    // ---------------------------------------------------------------- shop

    @Test
    public void theTwoMallsListTheirOwnGoodsAndOpenTheirOwnDetail() {
        device.step("tap:iv_shopping");
        // The first page holds 40 products.
        assertEquals(40, grid().size());
        assertEquals("大理石纹瓷砖 灰 600x600", grid().get(0).getProductName());
        // Switches to the other mall: four products, the price-sort group hidden, and its rows
        // open SelfProductDetailActivity instead of the V2 detail.
        device.step("tap:tv_sell_mall");
        assertEquals(4, grid().size());
        assertEquals("不锈钢厨房置物架 三层", grid().get(0).getProductName());
        assertFalse(device.activity().findViewById(R.id.rg_order).isShown());
        device.step("item:rv_content:0");
        assertScreen(SelfProductDetailActivity.class);
        assertEquals("不锈钢厨房置物架 三层", device.text("tv_product_name"));
    }

    @Test
    public void loadMoreAppendsTheLastPageThenStops() {
        device.step("tap:iv_shopping");
        assertEquals(40, grid().size());
        // Reaching row 39, the last loaded, fetches the next page; it adds only 4, giving 44, so
        // it is the last page.
        scrollTo("rv_content", 39);
        assertEquals(44, grid().size());
        assertEquals("木纹砖 烟灰 300x1200", grid().get(43).getProductName());
        // At the new end, row 43, nothing more is fetched and the footer shows the done text.
        scrollTo("rv_content", 43);
        assertEquals(44, grid().size());
        assertEquals("加载完毕", device.text("tv_loading_text"));
    }

    @Test
    public void priceSortOrdersEveryPage() {
        device.step("tap:iv_shopping");
        // Ascending price reloads the grid from the first page of the sorted order.
        device.step("tap:rb_order_price_up");
        assertEquals("釉面墙砖 白 300x600", grid().get(0).getProductName());
        scrollTo("rv_content", 39);
        assertEquals(44, grid().size());
        // Checked across all 44 after paging, so the order holds over the page boundary, not only
        // within one page.
        for (int i = 1; i < grid().size(); i++) {
            assertTrue(grid().get(i - 1).getProductPrice() <= grid().get(i).getProductPrice());
        }
        // Switching the sort reloads from page one, which is why only 40 remain.
        device.step("tap:rb_order_price_down");
        assertEquals(40, grid().size());
        assertEquals("智能马桶 Z1 400mm", grid().get(0).getProductName());
        for (int i = 1; i < grid().size(); i++) {
            assertTrue(grid().get(i - 1).getProductPrice() >= grid().get(i).getProductPrice());
        }
    }

    @Test
    public void theSearchDialogFiltersTheMall() {
        device.step("tap:iv_shopping");
        // The keyword typed in the dialog becomes the search button's label and filters the grid,
        // here to one match.
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=马桶");
        device.step("tap:tv_search");
        assertEquals("马桶", device.text("tv_search_btn"));
        assertEquals(1, grid().size());
        assertEquals("智能马桶 Z1 400mm", grid().get(0).getProductName());
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=地毯");
        device.step("tap:tv_search");
        // A keyword with no match empties the grid instead of keeping the earlier result.
        assertEquals(0, grid().size());
    }

    // ---------------------------------------------------------------- categories

    @Test
    public void aThirdLevelCategoryOpensTheShopFiltered() {
        device.step("tap:iv_shopping");
        device.step("tap:tv_filter");
        assertScreen(ClassifyActivity.class);
        // Three first-level categories; picking row 1 fills the second list with one entry and the
        // third with two.
        assertEquals(3, list("rv_first").getAdapter().getItemCount());
        device.step("item:rv_first:1");
        assertEquals(1, list("rv_second").getAdapter().getItemCount());
        assertEquals(2, list("rv_third").getAdapter().getItemCount());
        // A third-level pick returns to the shop with the category name as the filter label and
        // only its product.
        device.step("item:rv_third:1");
        assertScreen(ShopActivity.class);
        assertEquals("花洒", device.text("tv_filter"));
        assertEquals(1, grid().size());
        assertEquals("恒温花洒 H2 枪灰", grid().get(0).getProductName());
    }

    @Test
    public void theCategorySearchAndBackOpenTheEdsShop() {
        device.step("tap:iv_shopping");
        device.step("tap:tv_filter");
        // Leaving the category screen without a pick keeps the default label and the full first
        // page.
        device.step("tap:iv_back");
        assertScreen(ShopActivity.class);
        assertEquals("分类", device.text("tv_filter"));
        assertEquals(40, grid().size());
        device.step("tap:tv_filter");
        // A search started on the category screen lands in the shop with the keyword applied; 36
        // products match.
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=木纹");
        device.step("tap:tv_search");
        assertScreen(ShopActivity.class);
        assertEquals("木纹", device.text("tv_search_btn"));
        assertEquals(36, grid().size());
    }

    @Test
    public void aSelfCategoryOpensTheSelfShopFiltered() {
        device.step("tap:iv_shopping");
        // In the other mall the filter opens SelfClassifyActivity, a single list whose pick
        // filters the grid the same way.
        device.step("tap:tv_sell_mall");
        device.step("tap:tv_filter");
        assertScreen(SelfClassifyActivity.class);
        assertEquals(3, list("rv_classify").getAdapter().getItemCount());
        device.step("item:rv_classify:1");
        assertScreen(ShopActivity.class);
        assertEquals("家居软装", device.text("tv_filter"));
        assertEquals(2, grid().size());
        assertEquals("棉麻沙发抱枕 米白", grid().get(0).getProductName());
        assertEquals("硅藻土地垫 40x60cm", grid().get(1).getProductName());
    }

    // ---------------------------------------------------------------- product detail (V2)

    @Test
    public void theDetailShowsPicturesInfoVideoAndTabs() {
        device.step("tap:iv_shopping");
        device.step("item:rv_content:0");
        assertScreen(ProductDetailActivityV2.class);
        // The counter is the 1-based picture position over the total.
        assertEquals("1/2", device.text("tv_pic_count"));
        device.step("item:vp_main_pic:1");
        assertEquals("2/2", device.text("tv_pic_count"));
        assertEquals("价格：89.00", device.text("tv_price"));
        assertEquals("交货期：7天", device.text("tv_delivery_time"));
        assertEquals("库存：500", device.text("tv_stock"));
        assertEquals(1, list("rv_pics").getAdapter().getItemCount());
        PlayerView video = (PlayerView) device.byId("pv_video");
        // The video is already playing once the detail opens, with no tap.
        assertTrue(((SimpleExoPlayer) video.getPlayer()).isPlaying());
        // The window's root view, kept to tell whether the player sits inside the activity window.
        View screen = device.activity().getWindow().getDecorView();
        // The state button moves the player under another root view; back puts it back in the
        // window.
        device.step("tap:iv_state");
        assertTrue(video.getRootView() != screen);
        device.step("back");
        assertEquals(screen, video.getRootView());
        device.step("tap:tv_param");
        // Parameters tab: five rows, the first value shown being the brand.
        assertEquals(5, list("rv_params").getAdapter().getItemCount());
        assertEquals("东方陶瓷", device.text("tv_value"));
        device.step("tap:tv_similarity");
        assertTrue(list("rv_similarity").getAdapter().getItemCount() > 1);
        device.step("tap:tv_series");
        // Two series products; picking one opens another V2 detail, for that product.
        assertEquals(2, ((SeriesProductAdapter) list("rv_series").getAdapter()).getDetails().size());
        device.step("item:rv_series:0");
        assertScreen(ProductDetailActivityV2.class);
        assertEquals("大理石纹瓷砖 白 600x600", device.text("tv_product_name"));
    }

    @Test
    public void theSameBrandAndSeriesTabsPageToTheEnd() {
        // Opened directly with a product whose brand and series each run past one page.
        device.step("start:cn.belreren.cm.activity.ProductDetailActivityV2:productId=P1100");
        device.step("tap:tv_same_brand");
        BrandProductAdapter brand = (BrandProductAdapter) list("rv_same_brand").getAdapter();
        // Twenty per page: scrolling to 19 adds 15 for 35, and scrolling to 35 adds none and shows
        // the done text.
        assertEquals(20, brand.getDetails().size());
        scrollTo("rv_same_brand", 19);
        assertEquals(35, brand.getDetails().size());
        scrollTo("rv_same_brand", 35);
        assertEquals(35, brand.getDetails().size());
        assertEquals("已加载完毕", device.text("tv_loading_text"));
        device.step("tap:tv_series");
        SeriesProductAdapter series = (SeriesProductAdapter) list("rv_series").getAdapter();
        assertEquals(20, series.getDetails().size());
        scrollTo("rv_series", 19);
        // The series tab pages the same way, 20 then 35.
        assertEquals(35, series.getDetails().size());
    }

    @Test
    public void theChosenQuantityIsAddedAndTheBadgesFollowTheCart() {
        device.step("tap:iv_shopping");
        // The shop badge is 0 before anything is added.
        assertEquals("0", device.text("tv_base_cart_num"));
        device.step("item:rv_content:0");
        device.step("tap:tv_add_cart");
        // The dialog starts at 1: two adds and a reduce leave 2.
        device.step("tap:iv_add");
        device.step("tap:iv_add");
        device.step("tap:iv_reduce");
        assertEquals("2", device.text("tv_cart_sum_num"));
        device.step("tap:tv_add_cart");
        assertEquals("加入购物车成功", device.lastToast());
        // On the detail the badge counts cart lines, 1; the quantity, 2, shows on the cart row
        // under the same id.
        assertEquals("1", device.text("tv_cart_num"));
        device.step("tap:iv_back");
        assertScreen(ShopActivity.class);
        // Back in the shop, its own badge follows the cart.
        assertEquals("1", device.text("tv_base_cart_num"));
        device.step("item:rv_content:0");
        device.step("tap:iv_cart");
        assertScreen(CartActivity.class);
        assertEquals("大理石纹瓷砖 灰 600x600", device.text("tv_product_name"));
        assertEquals("2", device.text("tv_cart_num"));
    }

    @Test
    public void aSpecPickWithNoProductCannotBeAdded() {
        device.step("tap:iv_shopping");
        device.step("item:rv_content:0");
        device.step("tap:tv_add_cart");
        device.step("tap:\"白\"");
        assertEquals("大理石纹瓷砖 白 600x600", device.text("tv_product_name"));
        // White in 800x800 matches no product, so the add button turns off; picking grey turns it
        // on with the grey 800x800 product.
        device.step("tap:\"800x800\"");
        View add = device.byId("tv_add_cart");
        assertFalse(add.isEnabled());
        device.step("tap:\"灰\"");
        assertTrue(add.isEnabled());
        assertEquals("大理石纹瓷砖 灰 800x800", device.text("tv_product_name"));
        device.step("tap:tv_add_cart");
        device.step("tap:iv_cart");
        assertEquals("大理石纹瓷砖 灰 800x800", device.text("tv_product_name"));
    }

    // ---------------------------------------------------------------- older and self-mall details

    @Test
    public void theOlderDetailShowsPicturesAndParamsAndAddsTheChosenSpec() {
        // The older detail, opened directly with productId and type extras.
        device.step("start:cn.belreren.cm.activity.ProductDetailActivity:productId=P1001,type=0");
        assertEquals("大理石纹瓷砖 灰 600x600", device.text("tv_product_name"));
        assertEquals(1, list("rv_pics").getAdapter().getItemCount());
        // The parameters button swaps the same list to five rows; closing returns it to the single
        // picture.
        device.step("tap:tv_params");
        assertEquals(5, list("rv_pics").getAdapter().getItemCount());
        device.step("tap:iv_close");
        assertEquals(1, list("rv_pics").getAdapter().getItemCount());
        device.step("tap:tv_add_cart");
        // The 800x800 chip, then one add: 2 units of the grey 800x800 product.
        device.step("tap:\"800x800\"");
        device.step("tap:iv_add");
        device.step("tap:tv_add_cart");
        assertEquals("加入购物车成功", device.lastToast());
        assertEquals("1", device.text("tv_cart_num"));
        device.step("tap:iv_cart");
        assertScreen(CartActivity.class);
        assertEquals("大理石纹瓷砖 灰 800x800", device.text("tv_product_name"));
        assertEquals("2", device.text("tv_cart_num"));
    }

    @Test
    public void theSelfDetailAddsItsQuantityAndShowsItsTabs() {
        device.step("tap:iv_shopping");
        device.step("tap:tv_sell_mall");
        device.step("item:rv_content:0");
        assertEquals("价格：129.00", device.text("tv_price"));
        // The self-mall product has a single main picture.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) device.byId("vp_main_pic")).getAdapter().getCount());
        // Reduce at 1 keeps 1; then add, add, reduce gives 2.
        device.step("tap:iv_reduce");
        assertEquals("1", device.text("tv_cart_sum_num"));
        device.step("tap:iv_add");
        device.step("tap:iv_add");
        device.step("tap:iv_reduce");
        assertEquals("2", device.text("tv_cart_sum_num"));
        device.step("tap:tv_param");
        // Three parameter rows, then the detail tab shows one picture.
        assertEquals(3, list("rv_params").getAdapter().getItemCount());
        device.step("tap:tv_detail");
        assertEquals(1, list("rv_pics").getAdapter().getItemCount());
        device.step("tap:tv_add_cart");
        assertEquals("加入购物车成功", device.lastToast());
        assertEquals("1", device.text("tv_cart_num"));
        device.step("tap:iv_cart");
        assertScreen(CartActivity.class);
        assertEquals("不锈钢厨房置物架 三层", device.text("tv_product_name"));
        assertEquals("2", device.text("tv_cart_num"));
    }
}
