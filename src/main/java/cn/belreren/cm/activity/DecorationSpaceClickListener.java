/*
 * Switches the space shown in the case detail of DecorationDetailActivityV2 when a row of the
 * space list is tapped. The row's adapter index picks the entry in getSpaces(). Tapping the space
 * that is already checked only resets the stored pager position to 0. Otherwise every space is
 * unchecked and the tapped one checked, and its data list goes to the pager adapter. The counter
 * becomes "1/size", the pager redraws and jumps to item 0, and a redraw of the space list is
 * posted. The first item's description is shown when the space has items.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.ViewIds;
import app.adapter.CaseDetailPagerAdapter;
import app.adapter.SpaceAdapter;
import cn.belreren.cm.bean.decorate.CaseDetailBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** 切换空间场景监听  */
final class DecorationSpaceClickListener implements View.OnClickListener
{
	/** 外部类实例  */
	final DecorationCaseDetailObserver holder;

	@Override
	public final void onClick(final View it) {
		// The reset comes before the checked test, so even a tap on the current space sets
		// pagerPosition to 0.
		DecorationDetailActivityV2.setPagerPosition(holder.activity, 0);
		int position = ((RecyclerView) holder.activity.findCachedView(ViewIds.rv_main_case_other))
		    .getChildAdapterPosition(it);
		SpaceAdapter pagerAdapter = DecorationDetailActivityV2.getPagerAdapter(holder.activity);
		if (pagerAdapter == null) {
			Intrinsics.throwNpe();
		}
		// Tapping the space that is already checked stops here, apart from the reset above.
		if (!((CaseDetailBean.SpaceBean)pagerAdapter.getSpaces().get(position)).getChecked()) {
			SpaceAdapter pagerAdapter1 = DecorationDetailActivityV2.getPagerAdapter(holder.activity);
			Object spaces = pagerAdapter1 != null ? pagerAdapter1.getSpaces() : null;
			if (spaces == null) {
				Intrinsics.throwNpe();
			}
			// Every space is unchecked first, so exactly one is checked after the next step.
			Iterator iterator = ((Iterable)spaces).iterator();
			while (iterator.hasNext()) {
				Object element = iterator.next();
				((CaseDetailBean.SpaceBean)element).setChecked(false);
			}
			SpaceAdapter pagerAdapter2 = DecorationDetailActivityV2.getPagerAdapter(holder.activity);
			if (pagerAdapter2 == null) {
				Intrinsics.throwNpe();
			}
			((CaseDetailBean.SpaceBean)pagerAdapter2.getSpaces().get(position)).setChecked(true);
			CaseDetailPagerAdapter spaceAdapter = DecorationDetailActivityV2.getSpaceAdapter(holder.activity);
			// If the pager adapter does not exist yet, it gets no new data, but the counter, jump,
			// list redraw and caption steps still run.
			if (spaceAdapter != null) {
				SpaceAdapter pagerAdapter3 = DecorationDetailActivityV2.getPagerAdapter(holder.activity);
				if (pagerAdapter3 == null) {
					Intrinsics.throwNpe();
				}
				List datas = ((CaseDetailBean.SpaceBean)pagerAdapter3.getSpaces().get(position)).getDatas();
				if (datas == null) {
					Intrinsics.throwNpe();
				}
				spaceAdapter.setDatas(datas);
			}
			// pagerPosition was set to 0 at the start, so this is always 1. For a space with four
			// items the counter reads "1/4".
			int currentIndex = DecorationDetailActivityV2.getPagerPosition(holder.activity) + 1;
			SpaceAdapter pagerAdapter4 = DecorationDetailActivityV2.getPagerAdapter(holder.activity);
			if (pagerAdapter4 == null) {
				Intrinsics.throwNpe();
			}
			List datas_ = ((CaseDetailBean.SpaceBean)pagerAdapter4.getSpaces().get(position)).getDatas();
			if (datas_ == null) {
				Intrinsics.throwNpe();
			}
			int size = datas_.size();
			TextView tv_case_num = (TextView)holder.activity.findCachedView(ViewIds.tv_case_num);
			Intrinsics.checkExpressionValueIsNotNull((Object)tv_case_num, "tv_case_num");
			StringBuilder sb = new StringBuilder();
			tv_case_num.setText(sb.append(currentIndex).append("/").append(size).toString());
			PagerAdapter pagerAdapter5 = DecorationDetailActivityV2.getSpaceAdapter(holder.activity);
			if (pagerAdapter5 != null) {
				pagerAdapter5.notifyDataSetChanged();
			}
			ViewPager rv_main_case = (ViewPager)holder.activity.findCachedView(ViewIds.rv_main_case);
			if (rv_main_case != null) {
				// The jump passes false, so it is not animated and the new space opens directly on
				// its first item.
				rv_main_case.setCurrentItem(0, false);
			}
			// The space-list redraw is posted to the view's message queue through
			// RefreshRecyclerRunnable, so it runs after this click handler returns.
			holder.activity.findCachedView(ViewIds.rv_main_case_other).post(new RefreshRecyclerRunnable(DecorationSpaceClickListener.this));
			SpaceAdapter pagerAdapter6 = DecorationDetailActivityV2.getPagerAdapter(holder.activity);
			if (pagerAdapter6 == null) {
				Intrinsics.throwNpe();
			}
			Collection datas__ = ((CaseDetailBean.SpaceBean)pagerAdapter6.getSpaces().get(position))
			    .getDatas();
			if (datas__ == null) {
				Intrinsics.throwNpe();
			}
			// The caption changes only when the space has items, since get(0) needs at least one.
			// An empty space keeps the previous caption.
			if (true ^ (datas__ == null || datas__.isEmpty())) {
				TextView tv_case_intro = (TextView)holder.activity.findCachedView(ViewIds.tv_case_intro);
				Intrinsics.checkExpressionValueIsNotNull((Object)tv_case_intro, "tv_case_intro");
				SpaceAdapter pagerAdapter7 = DecorationDetailActivityV2.getPagerAdapter(holder.activity);
				if (pagerAdapter7 == null) {
					Intrinsics.throwNpe();
				}
				List datas___ = ((CaseDetailBean.SpaceBean)pagerAdapter7.getSpaces().get(position)).getDatas();
				if (datas___ == null) {
					Intrinsics.throwNpe();
				}
				tv_case_intro.setText(((CaseDetailBean.SpaceBean.DatasBean)datas___.get(0)).getDescription());
			}
		}
	}

	DecorationSpaceClickListener(DecorationCaseDetailObserver receiver) {
		holder = receiver;
	}
}
