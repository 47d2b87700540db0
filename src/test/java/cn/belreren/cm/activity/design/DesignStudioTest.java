/*
 * Robolectric tests of the design studio: laying scenes and products on the canvas, the product,
 * scene and transmitted-scene pickers, saving, the saved-design list and reopening a design,
 * canvas tools, gestures on a placed product, the reset and back prompts, and the idle screen
 * saver. Each test boots a device logged in as store1 and taps iv_vr, so every test body begins on
 * DesignActivity. pickFirstScene and addFirstProduct open a picker, take its first row, close it
 * and move the pick onto the canvas; fillSaveForm fills the save dialog up to its confirm. select,
 * swipe and pinch send taps and raw touch events to canvas views, while productViews and
 * canvasViews read the canvas children by type.
 */
package cn.belreren.cm.activity.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import start.Device;

/** The cm design studio on the server stand-in: canvas, product and scene pickers, saved designs. */
@RunWith(RobolectricTestRunner.class)
public class DesignStudioTest {
    private Device device;

    @Before
    public void boot() {
        device = Device.bootAndLogIn("store1");
        // Opens the design canvas, the screen every test starts from.
        device.step("tap:iv_vr");
    }

    @After
    public void shutdown() {
        device.shutdown();
    }

    private DesignActivity canvas() {
        // Only valid while the canvas is the current activity; elsewhere the cast throws
        // ClassCastException.
        return (DesignActivity) device.activity();
    }

    /** The product views standing on the canvas. */
    private List<DesignProductViewV2> productViews() {
        // Only direct children of the canvas layout are scanned, in child order; views nested
        // deeper are not found.
        ViewGroup main = (ViewGroup) device.byId("ll_design_main");
        List<DesignProductViewV2> out = new ArrayList<>();
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i) instanceof DesignProductViewV2) {
                out.add((DesignProductViewV2) main.getChildAt(i));
            }
        }
        return out;
    }

    /** Picks the first scene in the scene picker and lays it on the canvas as background. */
    private void pickFirstScene() {
        // The scene tab must be open first, since the element list and picker follow the open tab;
        // the pick then goes from the picker, through the element list, onto the canvas.
        device.step("tap:tv_design_tab_scene");
        device.step("tap:iv_design_element_add");
        device.step("item:product_rv:0");
        device.step("tap:close");
        device.step("item:rv_design_element:0");
    }

    /** Picks the first product in the product picker and puts it on the canvas. */
    private void addFirstProduct() {
        // Same sequence on the product tab: pick row 0, close the picker, then place the listed
        // element.
        device.step("tap:tv_design_tab_product");
        device.step("tap:iv_design_element_add");
        device.step("item:product_rv:0");
        device.step("tap:close");
        device.step("item:rv_design_element:0");
    }

    private void fillSaveForm(String title) {
        device.step("tap:iv_design_save");
        device.step("type:title_et=" + title);
        device.step("type:remake_et=南向客厅");
        // Row 0 of the style and space grids; the save check wants both besides the title.
        device.step("item:gv_programme:0");
        device.step("item:gv_space:0");
    }

    @Test
    public void savedDesignIsListedAndReopensOnTheCanvasWithItsProducts() {
        pickFirstScene();
        // The background comes from the canvas's design data, not from a view.
        String scene = DesignActivity.getDesignData(canvas()).getScene();
        assertTrue(scene, scene.endsWith("/img/scene-1.jpg"));
        addFirstProduct();
        assertEquals(1, productViews().size());

        fillSaveForm("我的客厅");
        device.step("tap:sure_tv");
        // A second's wait lets the save finish and its toast appear.
        device.step("wait:1000");
        assertEquals("保存成功", device.lastToast());

        device.step("tap:see_list");
        assertEquals(DesignSaveProjectListActivity.class, device.activity().getClass());
        // Two saved designs; the row text joins the title with the style and space picked in the
        // form.
        assertEquals(2, device.count("rv_design_project"));
        assertEquals("我的客厅 风格：现代简约 空间：客厅", device.text("tv_info"));

        // Edit, then the left dialog button, reopens the design on the canvas.
        device.step("tap:cl_icon_modify_project");
        device.step("tap:btn_left");
        assertEquals(DesignActivity.class, device.activity().getClass());
        List<DesignProductViewV2> views = productViews();
        assertEquals(1, views.size());
        // The reopened product carries the id of the one placed, and the scene comes back too.
        assertEquals("P1001", views.get(0).getSubData().getProductId());
        assertTrue(DesignActivity.getDesignData(canvas()).getScene().endsWith("/img/scene-1.jpg"));
    }

    @Test
    public void aReopenedDesignKeepsItsTextForTheNextSave() {
        addFirstProduct();
        device.step("tap:tv_design_tab_tool");
        // Tool 0 opens the text dialog.
        tool(0);
        device.step("type:edit_design_text=你好");
        device.step("tap:btn_design_text_sure");
        fillSaveForm("带字的客厅");
        device.step("tap:sure_tv");
        device.step("wait:1000");
        device.step("tap:see_list");
        device.step("tap:cl_icon_modify_project");
        device.step("tap:btn_left");
        // The text returns both as an EmojiTextView on the canvas and as a text entry in the
        // design model, so a later save includes it.
        assertEquals(1, canvasViews(cn.belreren.cm.view.design.EmojiTextView.class).size());
        assertTrue(DesignActivity.getDesignData(canvas()).getDesignModel().stream()
                .anyMatch(data -> data.getType() != null && data.getType().contains("text")));
    }

    @Test
    public void afterSavingContinueKeepsTheCanvasAndSavePictureShowsItsQrCode() {
        addFirstProduct();
        fillSaveForm("继续设计");
        device.step("tap:sure_tv");
        // Continue keeps the canvas as it was: the save-picture view hides and the product stays.
        device.step("tap:continue_design");
        assertFalse(device.shows("save_pic"));
        assertEquals(1, productViews().size());

        fillSaveForm("存图");
        device.step("tap:sure_tv");
        device.step("tap:save_pic");
        // Saving the picture reports with a toast and shows its QR code.
        assertEquals("图片已保存", device.lastToast());
        assertTrue(device.shows("qr_code_iv"));
    }

    @Test
    public void saveWantsAProductOnTheCanvasThenStyleSpaceAndTitle() {
        device.step("tap:iv_design_save");
        // An empty canvas is refused with a toast before any dialog opens.
        assertEquals("请进行配灯后再保存", device.lastToast());

        addFirstProduct();
        device.step("tap:iv_design_save");
        device.step("type:title_et=只写了名称");
        // A title alone fails; the toast asks for style and space.
        device.step("tap:sure_tv");
        assertEquals(canvas().getString(cn.belreren.cm.R.string.choice_style_space), device.lastToast());
    }
    /** The names the product grid shows, top to bottom. */
    private List<String> names(String grid, String nameId) {
        // Reads an AdapterView's attached children only, so it lists the rows on screen, in order.
        AdapterView<?> list = (AdapterView<?>) device.byId(grid);
        int id = list.getResources().getIdentifier(nameId, "id", list.getContext().getPackageName());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(id)).getText()));
        }
        return out;
    }

    @Test
    public void productPickerFiltersByBrandSizeAndKeywordSortsAndReturnsThePicks() {
        device.step("tap:iv_design_element_add");
        assertEquals(DesignProductActivity.class, device.activity().getClass());
        // Size filter, ascending order and a 500 to 700 price range leave three products; rows 0
        // and 1 are picked.
        device.step("tap:wide_layout");
        device.step("tap:asc_layout");
        device.step("type:from_et=500");
        device.step("type:to_et=700");
        device.step("tap:query_tv");
        assertEquals(3, device.count("product_rv"));
        device.step("item:product_rv:0");
        device.step("item:product_rv:1");

        // Brand filter through the letter index, H and then the brand: its two products, whose
        // order the price sort then reverses.
        device.step("tap:\"品牌\"");
        device.step("tap:\"H\"");
        device.step("tap:\"恒洁卫浴\"");
        assertEquals(List.of("智能马桶 Z1 400mm", "恒温花洒 H2 枪灰"), names("product_rv", "tv_product_name"));
        device.step("tap:price_layout");
        assertEquals(List.of("恒温花洒 H2 枪灰", "智能马桶 Z1 400mm"), names("product_rv", "tv_product_name"));

        // A keyword narrows the grid to the one matching product.
        device.step("type:search_et=花洒");
        device.step("tap:search_iv");
        assertEquals(List.of("恒温花洒 H2 枪灰"), names("product_rv", "tv_product_name"));

        // Closing returns the two picks made earlier, not the rows left after filtering, to the
        // canvas's product and element lists.
        device.step("tap:close");
        assertEquals(DesignActivity.class, device.activity().getClass());
        assertEquals(2, DesignActivity.getProducts(canvas()).size());
        assertEquals(2, device.count("rv_design_element"));
    }

    @Test
    public void scenePickerOrdersByTimeAndReturnsThePicks() {
        device.step("tap:tv_design_tab_scene");
        device.step("tap:iv_design_element_add");
        DesignSceneActivity picker = (DesignSceneActivity) device.activity();
        List<String> ids = sceneIds(picker);
        // The starting order; the time sort reverses it.
        assertEquals(List.of("SC01", "SC04", "SC05"), ids);
        device.step("tap:time_tv");
        List<String> reversed = new ArrayList<>(ids);
        java.util.Collections.reverse(reversed);
        assertEquals(reversed, sceneIds(picker));
        device.step("item:product_rv:0");
        device.step("item:product_rv:1");

        device.step("tap:close");
        assertEquals(DesignActivity.class, device.activity().getClass());
        List<String> picked = new ArrayList<>();
        for (cn.belreren.cm.bean.design.SceneListsBean scene : DesignActivity.getScenes(canvas())) {
            picked.add(scene.getSceneId());
        }
        // Picks follow the order on screen, so they are the first two of the reversed list.
        assertEquals(reversed.subList(0, 2), picked);
        assertEquals(2, device.count("rv_design_element"));
    }

    private static List<String> sceneIds(DesignSceneActivity picker) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's items, so every scene counts whether or not its row is on screen.
        android.widget.Adapter adapter = picker.getBinding5().productGrid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(((cn.belreren.cm.bean.design.SceneListsBean) adapter.getItem(i)).getSceneId());
        }
        return out;
    }

    @Test
    public void scenePickerTypeTagFiltersTheGrid() {
        device.step("tap:tv_design_tab_scene");
        device.step("tap:iv_design_element_add");
        DesignSceneActivity picker = (DesignSceneActivity) device.activity();
        // The bedroom tag under the space group leaves one scene; back hands the pick to the
        // canvas as close does.
        device.step("tap:\"空间\"");
        device.step("tap:\"卧室\"");
        assertEquals(List.of("SC02"), sceneIds(picker));
        assertTrue(device.shows("product_rv"));
        device.step("item:product_rv:0");
        device.step("back");
        assertEquals(DesignActivity.class, device.activity().getClass());
        assertEquals("SC02", DesignActivity.getScenes(canvas()).get(0).getSceneId());
    }
    /** The designs the saved list holds. */
    private int designs() {
        // Counts the adapter's data, independent of which rows are shown.
        return DesignSaveProjectListActivity.getProjectAdapter((DesignSaveProjectListActivity) device.activity()).getData().size();
    }

    /** Whether the saved list shows its grid (else its no-data view). */
    private boolean listShown() {
        // False when the grid is hidden, which the tests take as the no-data view showing.
        return ((DesignSaveProjectListActivity) device.activity()).getBinding4().projectRv.isShown();
    }

    @Test
    public void savedListFiltersSearchesShowsQrAndPictureAndDeletesAfterConfirm() {
        device.step("tap:iv_design_list");
        assertEquals(DesignSaveProjectListActivity.class, device.activity().getClass());
        device.step("tap:ll_space");
        // The two tabs are exclusive: activating space deactivates style.
        assertTrue(device.byId("ll_space").isActivated());
        assertFalse(device.byId("ll_style").isActivated());
        device.step("tap:\"卧室\"");
        // Neither the bedroom tag nor an unknown keyword matches a design, so the grid hides.
        assertFalse(listShown());
        device.step("type:et_search=不存在");
        device.step("tap:btn_search");
        assertFalse(listShown());
        device.step("type:et_search=现代");
        device.step("tap:btn_search");
        // A matching keyword brings one design back.
        assertEquals("现代客厅方案 风格：现代简约 空间：客厅", device.text("tv_info"));

        device.step("tap:cl_icon_save_project");
        assertTrue(device.shows("iv_qr_code"));
        device.step("back");
        device.step("tap:cl_icon_zoom_project");
        assertTrue(device.shows("iv_big_pic"));
        device.step("back");

        device.step("tap:cl_icon_delete_project");
        // The right button keeps the design; the left one deletes it, leaving none, and a fresh
        // search still finds nothing.
        device.step("tap:btn_right");
        assertEquals(1, designs());
        device.step("tap:cl_icon_delete_project");
        device.step("tap:btn_left");
        assertEquals("删除成功", device.lastToast());
        assertEquals(0, designs());
        assertFalse(listShown());
        device.step("tap:btn_search");
        assertFalse(listShown());
    }

    @Test
    public void savedListProductRowOpensItsDetailAndGoToDesignOpensTheCanvas() {
        device.step("tap:iv_design_list");
        // A product name in a saved design opens its V2 detail.
        device.step("tap:tv_product_name");
        assertEquals(cn.belreren.cm.activity.ProductDetailActivityV2.class, device.activity().getClass());
        device.step("back");
        device.step("tap:btn_go_to_design");
        assertEquals(DesignActivity.class, device.activity().getClass());
    }
    @Test
    public void mirrorThenResetClearsTheCanvasAndBackAsksBeforeLeaving() {
        addFirstProduct();
        select();
        device.step("tap:tv_design_mirror");
        // Mirroring flips the element horizontally, so scaleX becomes exactly -1.
        assertEquals(-1f, productViews().get(0).getDesignTransformElement().getScaleX(), 0f);
        device.step("tap:iv_design_reset");
        // again_pay backs out of the reset prompt; sure_btn confirms it and clears the canvas.
        device.step("tap:again_pay");
        assertEquals(1, productViews().size());
        device.step("tap:iv_design_reset");
        device.step("tap:sure_btn");
        assertEquals(0, productViews().size());

        device.step("tap:iv_design_back");
        // The back prompt: cancel stays, save opens the save dialog, and no-save leaves for home.
        device.step("tap:cancel_btn");
        assertEquals(DesignActivity.class, device.activity().getClass());
        device.step("tap:iv_design_back");
        device.step("tap:save_btn");
        assertTrue(device.shows("title_et"));
        device.step("back");
        device.step("tap:iv_design_back");
        device.step("tap:no_save_btn");
        assertEquals(cn.belreren.cm.activity.HomeActivity.class, device.activity().getClass());
    }

    @Test
    public void tenIdleMinutesOnADesignScreenOpenTheScreenSaver() {
        // 599 s is one second short of ten minutes, so no saver; the tab tap restarts the idle
        // time, as a second 599 s still shows the canvas, and 2 s more makes 601 s since the tap.
        device.step("wait:599000");
        assertEquals(DesignActivity.class, device.activity().getClass());
        device.step("tap:tv_design_tab_scene");
        device.step("wait:599000");
        assertEquals(DesignActivity.class, device.activity().getClass());
        device.step("wait:2000");
        assertEquals(cn.belreren.cm.activity.ScreenProtectionActivity.class, device.activity().getClass());
    }

    @Test
    public void baseScreenShowsTheNetworkPopupAndTheFloatingFinishButton() {
        device.step("tap:iv_design_list");
        // The saved list shows the floating finish button, which returns to the canvas, where the
        // network popup's settings row shows.
        assertTrue(device.shows("iv_finish"));
        device.step("tap:iv_finish");
        assertEquals(DesignActivity.class, device.activity().getClass());
        assertTrue(device.shows("go_to_set_ll"));
    }
    /** Taps the product on the canvas until its action bar shows (a tap toggles its choice). */
    private void select() {
        // At most three taps, stopping as soon as the bar shows, since each tap toggles the
        // choice.
        for (int i = 0; i < 3 && !device.shows("ll_design_product_action"); i++) {
            device.step("tap:iv_design_transform_element");
        }
    }

    @Test
    public void productOnTheCanvasIsCopiedDeletedShowsItsDetailAndGoesToTheCart() {
        addFirstProduct();
        select();
        // Copy adds a second product view; delete removes the selected one.
        device.step("tap:tv_design_copy");
        assertEquals(2, productViews().size());
        select();
        device.step("tap:tv_design_del");
        assertEquals(1, productViews().size());

        select();
        device.step("tap:tv_design_product_detail");
        // The detail popup shows name, price and two similar products; adding and closing it puts
        // 1 on the canvas cart badge.
        assertEquals("大理石纹瓷砖", device.text("tv_product_name"));
        assertEquals("¥89.0", device.text("design_product_price_tv"));
        assertEquals(2, device.count("same_product_rv"));
        device.step("tap:add_shopping_cart_btn");
        assertEquals("加入购物车成功", device.lastToast());
        device.step("tap:dismiss_pop_iv");
        assertEquals("1", device.text("shopping_num_tv"));
        device.step("tap:iv_shopping_cart");
        assertEquals(cn.belreren.cm.activity.CartActivity.class, device.activity().getClass());
    }
    /** A finger drawn on view v from (x1, y1) to (x2, y2), in screen pixels. */
    private void swipe(View v, float x1, float y1, float x2, float y2) {
        // All events share one down time; five moves 40 ms apart each cover a fifth of the way,
        // the last landing on (x2, y2) before the up at 300 ms.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40L * i, android.view.MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
        device.settle();
    }

    @Test
    public void aProductIsDraggedTurnedByItsHandleAndPinched() {
        addFirstProduct();
        select();
        DesignProductViewV2 product = productViews().get(0);
        float x = product.getX();
        float y = product.getY();
        // Dragging the element by (150, 80) moves the whole product view by the same, within a
        // pixel.
        swipe(product.getDesignTransformElement(), 100, 100, 250, 180);
        assertEquals(x + 150, product.getX(), 1f);
        assertEquals(y + 80, product.getY(), 1f);

        // Dragging the handle turns the product, and its design data rotation matches the view's.
        swipe(product.findViewById(cn.belreren.cm.R.id.iv_design_transform), 400, 100, 100, 400);
        assertTrue(product.getRotation() != 0f);
        assertEquals(product.getRotation(), product.getSubData().getRation(), 0f);

        float turned = product.getRotation();
        int width = product.getDesignTransformElement().getLayoutParams().width;
        // The pinch widens the element and also turns it, since the second finger moves around the
        // first.
        pinch(product.getDesignTransformElement());
        assertTrue(product.getDesignTransformElement().getLayoutParams().width > width);
        assertTrue(product.getRotation() != turned);
        assertEquals(product.getRotation(), product.getSubData().getRation(), 0f);
    }

    /** Two fingers on view v: the second moves from (300, 300) to (300, 360) around the first at (200, 300). */
    private void pinch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // The first finger goes down at (200, 300); the second joins as pointer index 1 at (300,
        // 300).
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 300, 0));
        v.dispatchTouchEvent(twoFingers(t, 20, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300));
        for (int i = 1; i <= 3; i++) {
            // Three moves of 20 px take the second finger to y 360, 60 px below where it started.
            v.dispatchTouchEvent(twoFingers(t, 20 + 40 * i, android.view.MotionEvent.ACTION_MOVE, 300 + 20 * i));
        }
        // Pointer index 1 lifts at y 360, then the first finger lifts.
        v.dispatchTouchEvent(twoFingers(t, 200, android.view.MotionEvent.ACTION_POINTER_UP | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 360));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, 200, 300, 0));
        device.settle();
    }

    /**
     * Builds a two-pointer event with ids 0 and 1: pointer 0 stays at (200, 300), pointer 1 sits
     * at x 300 with height y2, timed dt ms after t.
     */
    private static android.view.MotionEvent twoFingers(long t, long dt, int action, float y2) {
        android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[2];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new android.view.MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new android.view.MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? 200 : 300;
            coords[i].y = i == 0 ? 300 : y2;
        }
        // Two pointers; meta and button state 0, precision 1 on both axes, then device, edge
        // flags, source and flags all 0.
        return android.view.MotionEvent.obtain(t, t + dt, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A finger drawn across the canvas from (x1, y1) to (x2, y2), in window pixels. */
    private void drag(float x1, float y1, float x2, float y2) {
        // Sent to the decor view, so the coordinates are window pixels and the touch reaches
        // whatever lies there.
        swipe(device.activity().getWindow().getDecorView(), x1, y1, x2, y2);
    }

    private List<View> canvasViews(Class<?> type) {
        ViewGroup main = (ViewGroup) device.byId("ll_design_main");
        List<View> out = new ArrayList<>();
        for (int i = 0; i < main.getChildCount(); i++) {
            if (type.isInstance(main.getChildAt(i))) {
                out.add(main.getChildAt(i));
            }
        }
        return out;
    }

    /** Taps the icon of tool n in the tool list. */
    private void tool(int n) {
        RecyclerView tools = (RecyclerView) device.byId("rv_design_element");
        // The tool row must be bound; the click goes to its icon, not the row.
        View item = tools.findViewHolderForAdapterPosition(n).itemView;
        item.findViewById(item.getResources().getIdentifier("iv_design_tools", "id", item.getContext().getPackageName())).performClick();
        device.settle();
    }

    @Test
    public void penColourThenToolsAddColouredTextAndARulerWithItsSize() {
        device.step("tap:tv_design_tab_tool");
        device.step("tap:iv_design_pick_color_action");
        // Tool 4 in colour-pick mode picks the pen colour with a toast; the text and the ruler
        // later carry it, #ec3632.
        tool(4);
        assertEquals("已选中~~", device.lastToast());
        device.step("tap:iv_design_pick_color_action");
        tool(0);
        device.step("type:edit_design_text=你好");
        // Text size 20, chosen before confirming.
        device.step("tap:tv_design_text_20");
        device.step("tap:btn_design_text_sure");
        List<View> texts = canvasViews(cn.belreren.cm.view.design.EmojiTextView.class);
        assertEquals(1, texts.size());
        assertEquals("你好", String.valueOf(((TextView) texts.get(0)).getText()));
        assertEquals(android.graphics.Color.parseColor("#ec3632"), ((TextView) texts.get(0)).getCurrentTextColor());

        tool(2);
        // Tool 2 draws a ruler along a 300 px drag; the size dialog labels it 120 cm.
        drag(200, 200, 500, 200);
        device.step("type:edit_design_size=120");
        device.step("tap:tv_design_size_cm");
        device.step("tap:btn_design_size_sure");
        List<View> rulers = canvasViews(cn.belreren.cm.bean.design.BothWayView.class);
        assertEquals(1, rulers.size());
        cn.belreren.cm.bean.design.DesignSubData ruler = ((cn.belreren.cm.bean.design.BothWayView) rulers.get(0)).getSubData();
        assertEquals("120cm", ruler.getText());
        assertEquals("#ec3632", ruler.getColor());
    }
    @Test
    public void transmitSceneShowsTheQrCodeAndTheScenesAPhoneSent() {
        // The transmit dialog shows a QR code and the one scene a phone sent; picking it and going
        // back adds it to the canvas scenes.
        device.step("tap:iv_transmit_scene");
        assertTrue(device.shows("qr_code_iv"));
        assertEquals(1, device.count("select_scene_rv"));
        device.step("item:select_scene_rv:0");
        device.step("back");
        assertEquals(1, DesignActivity.getScenes(canvas()).size());
        assertEquals(1, device.count("rv_design_element"));
    }

    @Test
    public void hidingTheControlsAndFullScreenShowThemAgain() {
        // Hide and show toggle the element panel; full screen hides the save button and shrink
        // brings it back.
        device.step("tap:iv_design_gone");
        assertFalse(device.shows("ll_all_element"));
        device.step("tap:iv_design_visible");
        assertTrue(device.shows("ll_all_element"));
        device.step("tap:iv_full_screen");
        assertFalse(device.shows("iv_design_save"));
        device.step("tap:iv_shrink_screen");
        assertTrue(device.shows("iv_design_save"));
    }
}
