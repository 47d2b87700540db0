/*
 * Keeps the product image counter in step with the image pager: on each page selection it writes
 * the one-based page and the image adapter's count into tv_pic_count.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base2.ViewIds;
import app.adapter.ProductImagePagerAdapter;

/**
 * 图片页码
 */
public final class PicPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        TextView tv_pic_count = (TextView) activity.findCachedView(ViewIds.tv_pic_count);
        StringBuilder stringBuilder = new StringBuilder();
        // Pager index is zero-based, so index 2 of 5 images shows 3/5.
        stringBuilder.append(i + 1);
        stringBuilder.append('/');
        ProductImagePagerAdapter picAdapter = ProductDetailActivityV2.getPicAdapter(activity);
        // With no adapter stored, append receives null and the text reads, e.g., 3/null.
        stringBuilder.append(picAdapter != null ? Integer.valueOf(picAdapter.getCount()) : null);
        tv_pic_count.setText(stringBuilder.toString());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    PicPageChangeListener(ProductDetailActivityV2 productDetailActivityV2) {
        this.activity = productDetailActivityV2;
    }

    final ProductDetailActivityV2 activity;
}
