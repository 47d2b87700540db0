/*
 * Walks the cm content screens as a user: company profile and team, construction steps, process
 * standards, decoration cases with their filters, the to-decorate form, VR halls and the screen
 * saver. Each test boots a Device, waits out the splash, logs in itself, opens a screen by tapping
 * a home icon or with a start: step, and checks texts, list sizes and where taps lead. Paged lists
 * are checked through counts that include a footer row, first ten items and the footer, then more
 * after scrolling near the end. itemText and scrollTo scroll a RecyclerView and let the device
 * settle so later reads see bound rows, and infoWindow reads the map's info window.
 */
package cn.belreren.cm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Device;

/**
 * The cm content screens on the server stand-in: company, construction, process standards,
 * decoration cases, the to-decorate form, VR halls and the screen saver.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    private Device device;

    @Before
    public void boot() {
        // Boots without logging in, so each test picks its account, as the video test does with
        // newshop.
        device = Device.boot();
        // the splash hands over to the login screen
        device.step("wait:3000");
    }

    @After
    public void shutdown() {
        // Runs after every test, failed ones included.
        device.shutdown();
    }

    /** The text of view textId in item n of list listId. */
    private String itemText(String listId, int n, String textId) {
        RecyclerView list = (RecyclerView) device.byId(listId);
        // Scrolling first binds row n, since findViewHolderForAdapterPosition gives null for a row
        // that is not laid out.
        list.scrollToPosition(n);
        device.settle();
        // Resolves the view id from its name at run time; a name with no such id gives 0.
        int id = device.activity().getResources().getIdentifier(textId, "id", device.activity().getPackageName());
        return String.valueOf(((TextView) list.findViewHolderForAdapterPosition(n).itemView.findViewById(id)).getText());
    }

    /** The user scrolls list listId down to item n. */
    private void scrollTo(String listId, int n) {
        ((RecyclerView) device.byId(listId)).scrollToPosition(n);
        // Settling lets any page request started by the scroll finish before the next count.
        device.settle();
    }

    @Test
    public void companyShowsItsProfileAndItsTeam() {
        device.logIn("store1");
        // The company logo opens the profile with two pictures; the team tab lists two members.
        device.step("tap:iv_company_logo");
        assertEquals(CompanyActivity.class, device.activity().getClass());
        assertEquals("示例建材旗舰店", device.text("tv_company"));
        assertTrue(device.text("tv_intro_detail").startsWith("示例建材旗舰店主营瓷砖"));
        assertEquals(2, device.count("rv_pic"));
        device.step("tap:tv_team");
        assertEquals(2, device.count("rv_team"));
        assertEquals("陈设计", itemText("rv_team", 0, "tv_user_name"));
        assertEquals("设计费：100元/㎡", itemText("rv_team", 1, "tv_user_fee"));
    }

    @Test
    public void aConstructionStepShowsItsPicturesAndExplanation() {
        device.logIn("store1");
        // The first of three steps is shown at once; picking the second swaps the explanation and
        // pictures.
        device.step("tap:iv_pro");
        assertEquals(ConstructionActivity.class, device.activity().getClass());
        assertEquals(3, device.count("rv_step"));
        assertEquals("水电改造", device.text("tv_explain"));
        assertEquals(2, device.count("rv_pic"));
        device.step("item:rv_step:1");
        assertEquals("防水工程", device.text("tv_explain"));
        assertEquals("卫生间墙面上翻1.8米，闭水48小时。", device.text("tv_explain_detail"));
        assertEquals(1, device.count("rv_pic"));
    }

    @Test
    public void aProcessOpensItsDetailWhoseOtherProcessesLoadMoreAndSwitchIt() {
        device.logIn("store1");
        device.step("tap:iv_process_standard");
        // The header reports 12 processes, the whole set that paging later reaches.
        assertEquals("共\t12\t套工艺", device.text("tv_project"));
        device.step("item:rv_process:1");
        assertEquals(ProcessDetailActivity.class, device.activity().getClass());
        assertEquals("吊顶安装", device.text("tv_process_name"));
        assertEquals("轻钢龙骨吊顶", device.text("tv_process_title"));
        assertEquals("主龙骨间距不大于1米。", device.text("tv_process_intro"));
        // The detail shows one process; its other-processes list begins with ten rows and the
        // footer.
        assertEquals(1, device.count("rv_process"));
        // ten others and the footer; scrolling down brings the second page
        assertEquals(11, device.count("rv_other_process"));
        // Scrolling to row 9 loads the second page: 12 rows plus the footer gives 13.
        scrollTo("rv_other_process", 9);
        assertEquals(13, device.count("rv_other_process"));
        // Row 11 is the last other process; tapping it switches this detail in place.
        device.step("item:rv_other_process:11");
        assertEquals("开关插座", device.text("tv_process_name"));
        assertEquals("面板水平，误差不超过1毫米。", device.text("tv_process_intro"));
    }

    @Test
    public void theProcessGridPagesToItsEndAndStops() {
        device.logIn("store1");
        device.step("tap:iv_process_standard");
        // Scrolling to row 9 loads all 12, and the footer then says loading is complete.
        scrollTo("rv_process", 9);
        assertEquals(12, device.count("rv_process"));
        assertEquals("加载完毕", device.text("tv_loading_text"));
        // Scrolling to the last row adds nothing: the count stays 12 and the footer keeps its end
        // text.
        scrollTo("rv_process", 11);
        assertEquals(12, device.count("rv_process"));
        assertEquals("加载完毕", device.text("tv_loading_text"));
    }

    @Test
    public void aCaseOpensItsPhotosSpacesAndOtherCases() {
        device.logIn("store1");
        device.step("tap:iv_decorate_case");
        assertEquals(DecorationActivity.class, device.activity().getClass());
        device.step("item:rv_decoration:0");
        assertEquals(DecorationDetailActivityV2.class, device.activity().getClass());
        assertEquals("天河公寓现代简约", device.text("tv_case_title"));
        // The first space has three photos, counted as 1/3; the next button moves to 2/3.
        assertEquals("1/3", device.text("tv_case_num"));
        assertEquals("浅灰大板砖配白墙", device.text("tv_case_intro"));
        device.step("tap:iv_next");
        assertEquals("2/3", device.text("tv_case_num"));
        assertEquals("电视墙岩板", device.text("tv_case_intro"));
        // the spaces strip: the bedroom has one photo
        assertEquals(2, device.count("rv_main_case_other"));
        // The spaces strip has two entries; the second, the bedroom, has a single photo.
        device.step("item:rv_main_case_other:1");
        assertEquals("1/1", device.text("tv_case_num"));
        assertEquals("木地板与护墙板", device.text("tv_case_intro"));
        // The first tap enlarges the photo with the title repeated; the second tap returns.
        device.step("tap:iv_big_pc");
        assertEquals("天河公寓现代简约", device.text("tv_case_title_one"));
        device.step("tap:iv_big_pc");
        // other cases: ten and the footer, the rest on scrolling
        assertEquals(11, device.count("rv_other_case"));
        scrollTo("rv_other_case", 9);
        // As with processes, scrolling to row 9 brings the second page: 12 cases plus the footer
        // is 13.
        assertEquals(13, device.count("rv_other_case"));
        device.step("item:rv_other_case:11");
        assertEquals("西城三居新中式", device.text("tv_case_title"));
        assertEquals("1/1", device.text("tv_case_num"));
    }

    @Test
    public void caseFiltersAndSearchNarrowThePagedGrid() {
        device.logIn("store1");
        device.step("tap:iv_decorate_case");
        assertEquals("共\t12\t套案例", device.text("tv_case_num"));
        // All 12 cases load after one scroll, and the footer shows the end text.
        scrollTo("rv_decoration", 9);
        assertEquals(12, device.count("rv_decoration"));
        assertEquals("加载完毕", device.text("tv_loading_text"));
        device.step("tap:tv_house_type_value");
        // Filters narrow the count step by step: three rooms 5, above 120 ㎡ 3, and the new Chinese
        // style 2.
        device.step("tap:\"三室\"");
        assertEquals("三室", device.text("tv_house_type_value"));
        assertEquals("共\t5\t套案例", device.text("tv_case_num"));
        device.step("tap:tv_house__area_value");
        device.step("tap:\"120㎡以上\"");
        assertEquals("共\t3\t套案例", device.text("tv_case_num"));
        device.step("tap:tv_house_style_value");
        device.step("tap:\"新中式\"");
        assertEquals("共\t2\t套案例", device.text("tv_case_num"));
        assertEquals("番禺三居新中式", itemText("rv_decoration", 0, "tv_name"));
        // "全部", after the types, lifts a filter again
        device.step("tap:tv_house_type_value");
        device.step("tap:\"全部\"");
        device.step("tap:tv_house__area_value");
        device.step("tap:\"全部\"");
        // Setting house type and area back to "全部" leaves only the style filter, giving 4 cases.
        assertEquals("共\t4\t套案例", device.text("tv_case_num"));
        device.step("tap:tv_search_btn");
        device.step("type:edit_search=龙岗");
        device.step("tap:tv_search");
        // The search button then shows the query, and search and style together leave one case.
        assertEquals("龙岗", device.text("tv_search_btn"));
        assertEquals("共\t1\t套案例", device.text("tv_case_num"));
        assertEquals("龙岗一居新中式", itemText("rv_decoration", 0, "tv_name"));
    }

    @Test
    public void theOlderCaseDetailShowsTheCaseGivenToIt() {
        device.logIn("store1");
        // The older detail screen takes the case id as an extra; CA2 has one photo.
        device.step("start:cn.belreren.cm.activity.DecorationDetailActivity:case_id=CA2");
        assertEquals("南山三居北欧风", device.text("tv_case_title"));
        assertEquals("原木餐桌", device.text("tv_case_intro"));
        assertEquals("1/1", device.text("tv_case_num"));
        assertEquals(1, device.count("rv_main_case"));
        // This screen's other-cases list counts 10 rows; tapping the first reloads the detail with
        // its two photos.
        assertEquals(10, device.count("rv_other_case"));
        device.step("item:rv_other_case:0");
        assertEquals("天河公寓现代简约", device.text("tv_case_title"));
        assertEquals(2, device.count("rv_main_case"));
        assertEquals("1/2", device.text("tv_case_num"));
    }

    @Test
    public void theDecorateFormTakesTheDictionaryChoicesAndShowsTheTip() {
        device.logIn("store1");
        device.step("tap:iv_decorate");
        device.step("tap:rl_house");
        // The house-type popup offers three choices; the construction one is picked the same way.
        assertEquals(3, device.count("rv_popup"));
        device.step("tap:\"两室一厅\"");
        device.step("tap:rl_construct");
        device.step("tap:\"半包\"");
        assertEquals("两室一厅", device.text("tv_house_value"));
        assertEquals("半包", device.text("tv_construction_value"));
        device.step("type:et_house_area=90");
        device.step("type:et_phone_number=13800000000");
        device.step("tap:iv_begin_decorate");
        // A good submission shows a toast with the store's booking count and a success dialog;
        // confirming it stays on the form screen.
        assertEquals("提交成功，您是本店第1位预约客户，我们会尽快联系您", device.lastToast());
        assertTrue(device.describe().contains("提交成功，我们会尽快与您联系！"));
        device.step("tap:tv_sure");
        assertEquals(ToDecorateActivity.class, device.activity().getClass());
    }

    @Test
    public void theDecorateFormAsksForEachFieldAndAMobileNumber() {
        device.logIn("store1");
        device.step("tap:iv_decorate");
        device.step("tap:iv_begin_decorate");
        // Checks run in order, house type, area, then phone: the first missing field is the one
        // reported.
        assertEquals("请选择户型", device.lastToast());
        device.step("tap:rl_house");
        device.step("tap:\"一室一厅\"");
        device.step("tap:rl_construct");
        device.step("tap:\"全包\"");
        device.step("tap:iv_begin_decorate");
        assertEquals("请输入房屋面积", device.lastToast());
        device.step("type:et_house_area=60");
        device.step("tap:iv_begin_decorate");
        assertEquals("请输入手机号码", device.lastToast());
        device.step("type:et_phone_number=1380000000");
        device.step("tap:iv_begin_decorate");
        // Ten digits fail the length check; eleven digits starting with 2 fail the mobile-number
        // check.
        assertEquals("您的电话号码位数不正确", device.lastToast());
        device.step("type:et_phone_number=23800000000");
        device.step("tap:iv_begin_decorate");
        assertEquals("请输入正确的手机号码", device.lastToast());
        // Taken as a sign that no dialog is left over the form after the failed checks.
        assertFalse(device.describe().contains("on top:"));
    }

    @Test
    public void vrHallsPageOnAndAHallOpensItsDetailAndItsVr() {
        device.logIn("store1");
        device.step("start:cn.belreren.cm.activity.VirtualActivity");
        // Ten halls load first; previous on the first hall only shows a toast.
        assertEquals("1/10", device.text("tv_number"));
        device.step("tap:iv_previous_vr");
        assertEquals("已经是最前一张了", device.lastToast());
        for (int i = 0; i < 9; i++) {
            device.step("tap:iv_next_vr");
        }
        assertEquals("10/10", device.text("tv_number"));
        // next on the last hall loaded brings the next page
        device.step("tap:iv_next_vr");
        // Next on the last loaded hall fetches the next page rather than moving, so the position
        // stays 10 while the total grows to 12.
        assertEquals("10/12", device.text("tv_number"));
        device.step("tap:iv_next_vr");
        assertEquals("11/12", device.text("tv_number"));
        device.step("tap:iv_previous_vr");
        assertEquals("10/12", device.text("tv_number"));
        // The hall's detail lists ten other halls plus the footer, and scrolling brings the second
        // page, 13 rows.
        device.step("item:rv_virtual:1");
        assertEquals(VirtualDetailActivity.class, device.activity().getClass());
        assertEquals("北欧三居VR样板间", device.text("tv_virtual_title"));
        assertEquals(11, device.count("rv_other_vr"));
        scrollTo("rv_other_vr", 9);
        assertEquals(13, device.count("rv_other_vr"));
        device.step("item:rv_other_vr:11");
        assertEquals("新中式一居VR样板间二", device.text("tv_virtual_title"));
        // The VR button opens VR12's page in the web view.
        device.step("tap:iv_go_vr");
        assertEquals(H5Activity.class, device.activity().getClass());
        WebView web = (WebView) device.byId("wv_h5");
        assertTrue(web.getUrl().endsWith("/vr/VR12.html"));
        // the page has loaded: its loading cover is gone
        assertFalse(device.describe().contains("on top:"));
        // a link in the page leads on; back comes back to the hall, then leaves the web view
        web.loadUrl(web.getUrl().replace("VR12", "VR11"));
        // The first back goes back in the web view's history to VR12; only the second leaves
        // H5Activity.
        device.step("tap:iv_back");
        assertEquals(H5Activity.class, device.activity().getClass());
        assertTrue(web.getUrl().endsWith("/vr/VR12.html"));
        device.step("tap:iv_back");
        assertEquals(VirtualDetailActivity.class, device.activity().getClass());
    }

    @Test
    public void theScreenSaverShowsTheStoreCasesAndMapAndClosesOnATouch() {
        device.logIn("store1");
        device.step("tap:iv_screen");
        assertEquals(ScreenProtectionActivity.class, device.activity().getClass());
        // The store's name, address and phone head the screen saver.
        assertEquals("示例建材旗舰店", device.text("tv_name"));
        assertEquals("店铺地址：广东省广州市天河区体育西路1号", device.text("tv_address"));
        assertEquals("联系电话：13800000001", device.text("tv_phone"));
        // three turning banner images
        ConvenientBanner<?> banner = (ConvenientBanner<?>) device.byId("banner");
        // The banner's first child is its RecyclerView, whose adapter holds three images.
        assertEquals(3, ((RecyclerView) banner.getChildAt(0)).getAdapter().getItemCount());
        assertTrue(banner.isTurning());
        assertEquals("天河花园", itemText("rv_case", 0, "tv_title"));
        RecyclerView cases = (RecyclerView) device.byId("rv_case");
        int scrolled = cases.computeHorizontalScrollOffset();
        device.step("wait:5000");
        // After 5 s the case strip has scrolled further along by itself.
        assertTrue(cases.computeHorizontalScrollOffset() > scrolled);
        // the info window names one case after another, every 5 s
        assertEquals("天河花园", infoWindow());
        device.step("wait:5000");
        // Another 5 s moves the info window on to the second case.
        assertEquals("南山海景苑", infoWindow());
        // Touching the screen saver returns to the home menu.
        device.step("tap:tv_name");
        assertEquals(HomeActivity.class, device.activity().getClass());
    }

    /** The text of the info window the map shows, null when none. */
    private String infoWindow() {
        // The info window is taken as the first Button child of the map view.
        ViewGroup map = (ViewGroup) device.byId("bd_map");
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof Button) {
                return String.valueOf(((Button) map.getChildAt(i)).getText());
            }
        }
        return null;
    }

    @Test
    public void theMapsInfoWindowOpensItsCase() {
        device.logIn("store1");
        device.step("tap:iv_screen");
        // After 5 s the info window names a case, and tapping that text opens its detail.
        device.step("wait:5000");
        device.step("tap:\"" + infoWindow() + "\"");
        assertEquals(DecorationDetailActivityV2.class, device.activity().getClass());
        assertEquals("天河公寓现代简约", device.text("tv_case_title"));
    }

    @Test
    public void aStoreWithVideosLoopsThemOnItsScreenSaver() {
        device.logIn("newshop");
        // This account binds the device under a name before the screen saver is opened.
        device.step("type:edit_name=二楼展台");
        device.step("tap:tv_bind");
        device.step("tap:iv_screen");
        assertEquals(View.VISIBLE, device.activity().findViewById(R.id.cl_video).getVisibility());
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) device.byId("pv_ad_video")).getPlayer();
        assertTrue(player.isPlaying());
        LoopingMediaSource loop = (LoopingMediaSource) player.getMediaSource();
        // The video area shows and plays, looping a concatenation of the store's two videos.
        assertEquals(2, ((ConcatenatingMediaSource) loop.getChildSource()).getSize());
    }

    @Test
    public void tenMinutesWithoutATouchOpenTheScreenSaver() {
        device.logIn("store1");
        device.step("tap:iv_center");
        device.step("tap:iv_order");
        assertEquals(OrderListActivity.class, device.activity().getClass());
        // 590 000 ms is 9 min 50 s, just short of ten minutes.
        device.step("wait:590000");
        // a touch starts the count again
        device.step("tap:tv_name");
        // The touch restarts the count, so 15 s later, 10 min 5 s after the first wait began, the
        // order list is still showing.
        device.step("wait:15000");
        assertEquals(OrderListActivity.class, device.activity().getClass());
        device.step("wait:590000");
        // 590 s more makes 605 s since the touch, past ten minutes, so the screen saver opens.
        assertEquals(ScreenProtectionActivity.class, device.activity().getClass());
    }
}
