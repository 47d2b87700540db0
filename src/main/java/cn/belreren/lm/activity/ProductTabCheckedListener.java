/*
 * Switches the product detail content when a tab radio button is checked. Each of the five tab ids
 * maps to one of the activity's fragments. That fragment replaces whatever is in the main product
 * container, in a new transaction that is committed. Unknown ids change nothing.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.belreren.cm.R;

/**
 * 商品Tab栏目切换监听器
 */
final class ProductTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ProductDetailActivityV2 activity;

    ProductTabCheckedListener(ProductDetailActivityV2 productDetailActivityV2) {
        this.activity = productDetailActivityV2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == CartResIds.tv_detail) {
            FragmentTransaction beginTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            // The fragment's current tag is reused as the transaction tag, and commit schedules
            // the replacement rather than applying it at once.
            beginTransaction.replace(CartResIds.fl_product_main, this.activity.getDetailFragment(), this.activity.getDetailFragment().getTag());
            beginTransaction.commit();
        } else if (i == CartResIds.tv_param) {
            FragmentTransaction beginTransaction2 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction2.replace(CartResIds.fl_product_main, this.activity.getParamFragment(), this.activity.getParamFragment().getTag());
            beginTransaction2.commit();
        } else if (i == CartResIds.tv_series) {
            FragmentTransaction beginTransaction3 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction3.replace(CartResIds.fl_product_main, this.activity.getSeriesFragment(), this.activity.getSeriesFragment().getTag());
            beginTransaction3.commit();
        } else if (i == CartResIds.tv_same_brand) {
            FragmentTransaction beginTransaction4 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction4.replace(CartResIds.fl_product_main, this.activity.getSameFragment(), this.activity.getSameFragment().getTag());
            beginTransaction4.commit();
        } else if (i == CartResIds.tv_similarity) {
            FragmentTransaction beginTransaction5 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction5.replace(CartResIds.fl_product_main, this.activity.getSimilarityFragment(), this.activity.getSimilarityFragment().getTag());
            beginTransaction5.commit();
        }
    }
}
