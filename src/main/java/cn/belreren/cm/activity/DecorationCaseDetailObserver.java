/*
 * Fills the decoration case detail screen from a detail response. On code 200 with a first space
 * that has items, it marks that space checked, puts a CaseDetailPagerAdapter over those items into
 * the main ViewPager, writes title and summary into both view pairs, shows the first description
 * and a position counter, and installs a DecorationPageChangeListener. Then, for any 200 response,
 * a SpaceAdapter over all spaces fills the horizontal rv_main_case_other list with a
 * DecorationSpaceClickListener. Both adapters are kept on the activity, where the listeners built
 * from this observer can reach them. Other codes only toast the message.
 */
package cn.belreren.cm.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.HeaderFooterAdapter;
import app.ui.holder.WhitespaceUtils;
import app.base2.ViewIds;
import app.adapter.CaseDetailPagerAdapter;
import app.adapter.SpaceAdapter;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.decorate.CaseDetailBean;

import java.util.List;
import java.util.Objects;

/**
 * 装修案例详情，设置空间
 */
public final class DecorationCaseDetailObserver extends ErrorHandlingObserver<RespMsg<CaseDetailBean>> {
    final DecorationDetailActivityV2 activity;

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(RespMsg<CaseDetailBean> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            // All four checks matter: the pager shows only the first space's items, so a null or
            // empty space list, or a first space with no items, skips the whole pager setup.
            if (t.getData().getSpace() != null && !t.getData().getSpace().isEmpty() && t.getData().getSpace().get(0).getDatas() != null && !t.getData().getSpace().get(0).getDatas().isEmpty()) {
                t.getData().getSpace().get(0).setChecked(true);
                DecorationDetailActivityV2.setSpaceAdapter(activity, t.getData().getSpace().get(0).getDatas() != null ? new CaseDetailPagerAdapter(DecorationDetailActivityV2.getActivityContext(activity), t.getData().getSpace().get(0).getDatas()) : null);
                ViewPager spaceAdapter = (ViewPager) activity.findCachedView(ViewIds.rv_main_case);
                CaseDetailPagerAdapter spaceAdapter2 = DecorationDetailActivityV2.getSpaceAdapter(activity);
                Objects.requireNonNull(spaceAdapter2);
                spaceAdapter.setAdapter(spaceAdapter2);
                TextView tv_case_title = (TextView) activity.findCachedView(ViewIds.tv_case_title_one);
                tv_case_title.setText(t.getData().getTitle());
                TextView tv_case_project = (TextView) activity.findCachedView(ViewIds.tv_case_project_one);
                // Summary format is style | house | community | area平米 | 工期duration天 | 全包cost万,
                // with the community name passed through WhitespaceUtils.stripWhitespace; e.g.
                // area 120, duration 60 and cost 25 end the text with 120平米 | 工期60天 | 全包25万.
                tv_case_project.setText(t.getData().getStyle() + " | " + t.getData().getHouse() + " | " +
                        WhitespaceUtils.stripWhitespace(t.getData().getCommunityName()) + " | " +
                        t.getData().getArea() + "平米 | " + "工期" + t.getData().getDuration() + "天" + " | " + "全包" + t.getData().getCost() + "万");
                // The same title and summary go to a second pair of views; changing the format
                // means changing both places.
                TextView tv_case_title2 = (TextView) activity.findCachedView(ViewIds.tv_case_title);
                tv_case_title2.setText(t.getData().getTitle());
                TextView tv_case_project2 = (TextView) activity.findCachedView(ViewIds.tv_case_project);
                tv_case_project2.setText(t.getData().getStyle() + " | " + t.getData().getHouse() + " | " +
                        WhitespaceUtils.stripWhitespace(t.getData().getCommunityName()) + " | " +
                        t.getData().getArea() + "平米 | " + "工期" + t.getData().getDuration() + "天" + " | " + "全包" + t.getData().getCost() + "万");
                TextView tv_case_intro = (TextView) activity.findCachedView(ViewIds.tv_case_intro);
                CaseDetailPagerAdapter spaceAdapter3 = DecorationDetailActivityV2.getSpaceAdapter(activity);
                Objects.requireNonNull(spaceAdapter3);
                tv_case_intro.setText(spaceAdapter3.getDatas().get(0).getDescription());
                // The counter is one-based: a stored pager position of 0 with 4 items reads 1/4.
                int position = DecorationDetailActivityV2.getPagerPosition(activity) + 1;
                CaseDetailPagerAdapter spaceAdapter4 = DecorationDetailActivityV2.getSpaceAdapter(activity);
                Objects.requireNonNull(spaceAdapter4);
                int size = spaceAdapter4.getDatas().size();
                TextView tv_case_num = (TextView) activity.findCachedView(ViewIds.tv_case_num);
                // Old page listeners are cleared before the new one is added, so a repeated
                // response does not leave several listeners updating the same views.
                tv_case_num.setText("" + position + "/" + size);
                ((ViewPager) activity.findCachedView(ViewIds.rv_main_case)).clearOnPageChangeListeners();
                ((ViewPager) activity.findCachedView(ViewIds.rv_main_case)).addOnPageChangeListener(new DecorationPageChangeListener(this));
            }
            // This part runs for every 200 response, even when the pager block above was skipped.
            DecorationDetailActivityV2 decorationDetailActivityV2 = activity;
            BaseActivity activityContext = DecorationDetailActivityV2.getActivityContext(decorationDetailActivityV2);
            List<CaseDetailBean.SpaceBean> space = t.getData().getSpace();
            // requireNonNull throws NullPointerException here when the response has no space list,
            // before any adapter is built.
            Objects.requireNonNull(space);
            DecorationDetailActivityV2.setPagerAdapter(decorationDetailActivityV2, new SpaceAdapter(activityContext, space));
            RecyclerView recyclerView = (RecyclerView) activity.findCachedView(ViewIds.rv_main_case_other);
            recyclerView.setLayoutManager(DecorationDetailActivityV2.getHorizontalManager(activity));
            RecyclerView recyclerView2 = (RecyclerView) activity.findCachedView(ViewIds.rv_main_case_other);
            recyclerView2.setAdapter(DecorationDetailActivityV2.getPagerAdapter(activity));
            HeaderFooterAdapter pagerAdapter = DecorationDetailActivityV2.getPagerAdapter(activity);
            // The click listener is attached only when the stored adapter is non-null.
            if (pagerAdapter != null) {
                pagerAdapter.setOnItemClickListener(new DecorationSpaceClickListener(this));
            }
        } else {
            activity.showToast(t.getMessage());
        }
    }

    DecorationCaseDetailObserver(DecorationDetailActivityV2 decorationDetailActivityV2, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = decorationDetailActivityV2;
    }
}
