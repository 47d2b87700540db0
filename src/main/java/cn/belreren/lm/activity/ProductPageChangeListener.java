/*
 * Keeps SelfProductDetailActivityV2's tv_pic_count_s image counter in step with the image pager.
 * It writes "current/total" each time a page is selected. The scroll callbacks are left empty.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.belreren.cm.R;
import app.shop.adapter.ProductImageAdapter;

public final class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
   final SelfProductDetailActivityV2 activity;

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      TextView picCount = (TextView)this.activity.findCachedView(CartResIds.tv_pic_count_s);
      // ViewPager positions start at 0, so one is added. For example, position 2 with 5 images
      // gives "3/5".
      StringBuilder builder = (new StringBuilder()).append(position + 1).append('/');
      ProductImageAdapter adapter = this.activity.getPicAdapter();
      // The total is read from the picture adapter on each change, so it follows the adapter's
      // current count.
      picCount.setText(builder.append(adapter != null ? Integer.valueOf(adapter.getCount()) : null).toString());
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   ProductPageChangeListener(SelfProductDetailActivityV2 activity) {
      this.activity = activity;
   }
}
