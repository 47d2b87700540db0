/*
 * Backs a ViewPager with one inflated page per entry of a case space's image list, loading each
 * entry's path into the page's picture view. Each page's key object is the page view itself, which
 * isViewFromObject compares and destroyItem removes from the container. Because getItemPosition
 * reports every page as gone, calling notifyDataSetChanged after setDatas makes the pager destroy
 * all its pages and rebuild them from the new list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.decorate.CaseDetailBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CaseDetailPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Replaced wholesale by setDatas. getCount and instantiateItem read it directly, so the pager
     * has to be notified after each replacement, or ViewPager rejects the changed count.
     */
    private List<CaseDetailBean.SpaceBean.DatasBean> datas;


    public final void setDatas(List<CaseDetailBean.SpaceBean.DatasBean> datas) {
        Intrinsics.checkParameterIsNotNull(datas, "<set-?>");
        this.datas = datas;
    }

    public final List<CaseDetailBean.SpaceBean.DatasBean> getDatas() {
        return datas;
    }

    public CaseDetailPagerAdapter(Context mContext, List<CaseDetailBean.SpaceBean.DatasBean> list) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = mContext;
        this.datas = list;
    }

    @Override
    public boolean isViewFromObject(View p0, Object p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // areEqual falls back to View.equals, which compares identity, so a page matches only the
        // exact view that instantiateItem returned.
        return Intrinsics.areEqual(p0 , p1);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        View view = LayoutInflater.from(context).inflate(R.layout.item_decoration_detail_adapter, container, false);
        ImageLoader.loadImage(view.findViewById(R.id.iv_pic), datas.get(position).getPath());
        container.addView(view);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        // POSITION_NONE makes every existing page be destroyed and re-instantiated on
        // notifyDataSetChanged, so a swapped list never leaves pages showing old images.
        return POSITION_NONE;
    }
}
