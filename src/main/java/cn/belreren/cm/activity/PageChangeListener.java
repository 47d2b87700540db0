/*
 * Keeps the image counter text in sync with the product image pager, as current page over total
 * count. Only page selection is handled; the scroll callbacks are empty.
 */
package cn.belreren.cm.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base2.ViewIds;
import app.adapter.ProductImagePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
  PageChangeListener(SelfProductDetailActivity activity) {
    this.activity = activity;
  }

  final SelfProductDetailActivity activity;

  @Override
  public void onPageSelected(int state) {
    TextView textView = (TextView) activity.getCachedView(ViewIds.tv_pic_count);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_pic_count");
    // The parameter holds the zero-based index of the selected page, so 1 is added. Example: index
    // 2 of 5 images shows "3/5".
    StringBuilder stringBuilder = new StringBuilder()
        .append(state + 1)
        .append('/');
    ProductImagePagerAdapter productImagePagerAdapter = activity.getPicAdapter();
    // If the activity has no image adapter, null is appended and the text ends in "null".
    textView.setText(stringBuilder.append(productImagePagerAdapter != null ? Integer.valueOf(productImagePagerAdapter.getCount()) : null).toString());
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
