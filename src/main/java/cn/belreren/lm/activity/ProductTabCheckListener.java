package cn.belreren.lm.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import app.resources.CartResIds;

final class ProductTabCheckListener implements RadioGroup.OnCheckedChangeListener {
   final SelfProductDetailActivityV2 activity;

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // Only tv_detail and tv_param change content. Each puts its fragment into fl_product_main
      // under that fragment's own tag. Any other checked id leaves the container unchanged.
      if (checkedId == CartResIds.tv_detail) {
         FragmentTransaction transaction = this.activity.d().a();
         transaction.b(CartResIds.fl_product_main, SelfProductDetailActivityV2.getDetailFragment(this.activity), SelfProductDetailActivityV2.getDetailFragment(this.activity).getFragmentTag());
         transaction.a();
      } else if (checkedId == CartResIds.tv_param) {
         FragmentTransaction transaction = this.activity.d().a();
         transaction.b(CartResIds.fl_product_main, SelfProductDetailActivityV2.getParamFragment(this.activity), SelfProductDetailActivityV2.getParamFragment(this.activity).getFragmentTag());
         transaction.a();
      }

   }

   ProductTabCheckListener(SelfProductDetailActivityV2 activity) {
      this.activity = activity;
   }
}
