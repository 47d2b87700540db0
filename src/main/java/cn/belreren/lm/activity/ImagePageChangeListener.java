/*
 * Keeps the product image counter in step with the pager. Only page selection is handled, and it
 * writes the one-based page number followed by the image adapter's item count.
 */
package cn.belreren.lm.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.resources.CartResIds;
import app.shop.adapter.ProductImageAdapter;

/**
 * 商品图片翻页监听器
 */
public final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductDetailActivityV2 activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        StringBuilder stringBuilder;
        ProductImageAdapter picAdapter;
        TextView textView = (TextView) this.activity.findCachedView(CartResIds.tv_pic_count);
        stringBuilder = new StringBuilder();
        // The page index is zero-based, so selecting index 2 of 5 images shows 3/5; if the adapter
        // is null, the count part becomes the text null.
        stringBuilder.append(i + 1);
        stringBuilder.append('/');
        picAdapter = ProductDetailActivityV2.getPicAdapter(this.activity);
        stringBuilder.append(picAdapter != null ? Integer.valueOf(picAdapter.getItemCount()) : null);
        textView.setText(stringBuilder.toString());
    }

    ImagePageChangeListener(ProductDetailActivityV2 productDetailActivityV2) {
        this.activity = productDetailActivityV2;
    }
}
