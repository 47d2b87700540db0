/*
 * Feeds a ViewPager with one ImageView built in code per product image, loading each image path
 * with an optional suffix appended. Pages are keyed by the view itself: instantiateItem adds and
 * returns it, isViewFromObject compares by identity, and destroyItem removes it. getItemPosition
 * is not overridden, so pages already built keep their images after notifyDataSetChanged, and a
 * new suffix reaches only pages instantiated later.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.bean.product.ProductImgItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<ProductImgItem> products;
    /**
     * Empty by default, in which case paths load unchanged.
     */
    private String suffix ;

    public ProductImagePagerAdapter(Context mContext, List<ProductImgItem> list) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");

        context = mContext;
        products = list;
        suffix = "";
    }

    public final void setSuffix(String suffix) {
        Intrinsics.checkParameterIsNotNull(suffix, "<set-?>");
        this.suffix = suffix;
    }



    @Override
    public boolean isViewFromObject(View p0, Object p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return Intrinsics.areEqual(p0 , p1);
    }

    @Override
    public int getCount() {
        return this.products.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        ProductImgItem product = this.products.get(position);

        ImageView imgView = new ImageView(this.context);
        // adjustViewBounds lets the view resize to keep the image's aspect ratio, and the white
        // background fills any area the image leaves uncovered.
        imgView.setAdjustViewBounds(true);
        imgView.setBackgroundColor(Color.WHITE);
        if (TextUtils.isEmpty(suffix)) {
            ImageLoader.loadImage(imgView, product.getPath());
        } else {
            ImageLoader.loadImage(imgView, product.getPath() + suffix);
        }
        container.addView(imgView);

        return imgView;
    }

}
