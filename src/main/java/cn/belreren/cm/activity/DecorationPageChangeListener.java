/*
 * Keeps the case counter and caption of DecorationDetailActivityV2 in step with the detail pager.
 * On page selection it stores the page index and a 1-based current index. It writes
 * "current/total" into tv_case_num, taking the total from the space adapter's data size. It then
 * shows the selected item's description in tv_case_intro; scroll callbacks do nothing.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base2.ViewIds;
import app.adapter.CaseDetailPagerAdapter;
import cn.belreren.cm.bean.decorate.CaseDetailBean;
import kotlin.jvm.internal.Intrinsics;

/** 监听到页面变化时刷新数据  */
public final class DecorationPageChangeListener implements ViewPager.OnPageChangeListener {
  /** 外部类实例  */
  final DecorationCaseDetailObserver holder;

  DecorationPageChangeListener(DecorationCaseDetailObserver activity) {
    holder = activity;
  }

  @Override public void onPageSelected(int i) {
    DecorationDetailActivityV2.setPagerPosition(holder.activity, i);
    View view;
    TextView tv_case_num;
    StringBuilder sb;
    TextView tv_case_intro;
    CaseDetailPagerAdapter spaceAdapter = DecorationDetailActivityV2.getSpaceAdapter(holder.activity);
    if (spaceAdapter == null) {
      Intrinsics.throwNpe();
    }
    int size = spaceAdapter.getDatas().size();
    // The stored index is 1-based: selecting page 0 of 5 items shows "1/5", and page 4 shows
    // "5/5".
    DecorationDetailActivityV2.setCurrentIndex(holder.activity, i + 1);
    view = holder.activity.findCachedView(ViewIds.tv_case_num);
    tv_case_num = (TextView)view;
    Intrinsics.checkExpressionValueIsNotNull((Object)view, "tv_case_num");
    sb = new StringBuilder();
    tv_case_num.setText(sb.append(DecorationDetailActivityV2.getCurrentIndex(holder.activity)).append("/").append(size).toString());
    tv_case_intro = (TextView)holder.activity.findCachedView(ViewIds.tv_case_intro);
    Intrinsics.checkExpressionValueIsNotNull((Object)tv_case_intro, "tv_case_intro");
    CaseDetailPagerAdapter spaceAdapter2 = DecorationDetailActivityV2.getSpaceAdapter(holder.activity);
    if (spaceAdapter2 == null) {
      Intrinsics.throwNpe();
    }
    // Index i reads from the same data list whose size was counted above, so the caption belongs
    // to the page now shown.
    tv_case_intro.setText(((CaseDetailBean.SpaceBean.DatasBean)spaceAdapter2.getDatas().get(i)).getDescription());
  }

  @Override public void onPageScrolled(int i, float f, int i1) {
  }

  @Override public void onPageScrollStateChanged(int i) {
  }
}
