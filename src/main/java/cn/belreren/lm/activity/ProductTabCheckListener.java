/*
 * Switches the content of fl_product_main in SelfProductDetailActivityV2 between the detail and
 * parameter fragments. This happens as the tv_detail or tv_param radio button is checked. Each
 * check commits one replace transaction, and any other id does nothing.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.belreren.cm.R;

final class ProductTabCheckListener implements RadioGroup.OnCheckedChangeListener {
   final SelfProductDetailActivityV2 activity;

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if (checkedId == CartResIds.tv_detail) {
         FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
         // replace removes whatever fragment is in the container and adds the chosen one, tagged
         // with its own current tag.
         transaction.replace(CartResIds.fl_product_main, this.activity.getDetailFragment(), this.activity.getDetailFragment().getTag());
         // commit schedules the swap on the main thread rather than applying it immediately.
         transaction.commit();
      } else if (checkedId == CartResIds.tv_param) {
         FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
         transaction.replace(CartResIds.fl_product_main, this.activity.getParamFragment(), this.activity.getParamFragment().getTag());
         transaction.commit();
      }

   }

   ProductTabCheckListener(SelfProductDetailActivityV2 activity) {
      this.activity = activity;
   }
}
