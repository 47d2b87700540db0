package cn.belreren.lm.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import app.resources.CartResIds;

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
            beginTransaction.replace(CartResIds.fl_product_main, ProductDetailActivityV2.getDetailFragment(this.activity), ProductDetailActivityV2.getDetailFragment(this.activity).getTag());
            beginTransaction.commit();
        } else if (i == CartResIds.tv_param) {
            FragmentTransaction beginTransaction2 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction2.replace(CartResIds.fl_product_main, ProductDetailActivityV2.getParamFragment(this.activity), ProductDetailActivityV2.getParamFragment(this.activity).getTag());
            beginTransaction2.commit();
        } else if (i == CartResIds.tv_series) {
            FragmentTransaction beginTransaction3 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction3.replace(CartResIds.fl_product_main, ProductDetailActivityV2.getSeriesFragment(this.activity), ProductDetailActivityV2.getSeriesFragment(this.activity).getTag());
            beginTransaction3.commit();
        } else if (i == CartResIds.tv_same_brand) {
            FragmentTransaction beginTransaction4 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction4.replace(CartResIds.fl_product_main, ProductDetailActivityV2.getSameFragment(this.activity), ProductDetailActivityV2.getSameFragment(this.activity).getTag());
            beginTransaction4.commit();
        } else if (i == CartResIds.tv_similarity) {
            FragmentTransaction beginTransaction5 = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction5.replace(CartResIds.fl_product_main, ProductDetailActivityV2.getSimilarityFragment(this.activity), ProductDetailActivityV2.getSimilarityFragment(this.activity).getTag());
            beginTransaction5.commit();
        }
    }
}
