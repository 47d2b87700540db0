/*
 * Switches the product detail content when a tab in the radio group is checked. Each of the five
 * tab ids maps to one fragment obtained from ProductDetailActivityV2, which replaces whatever
 * fragment sits in fl_product_main. Each check builds and commits its own transaction.
 */
package cn.belreren.cm.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.belreren.cm.R;

/**
 * 产品详情Tab切换
 */
final class ProductTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.tv_detail:
                FragmentTransaction fragmentTransactionDetail = activity.getSupportFragmentManager().beginTransaction();
                // replace removes the fragment currently in the container and adds this one under
                // a tag; the detail fragment's tag comes from getLogTag, the others from
                // getFragmentTag.
                fragmentTransactionDetail.replace(R.id.fl_product_main, ProductDetailActivityV2.getDetailFragment(activity), ProductDetailActivityV2.getDetailFragment(activity).getLogTag());
                // commit schedules the transaction rather than running it at once, so the swap
                // appears on a later main-thread pass.
                fragmentTransactionDetail.commit();
                break;
            case R.id.tv_param:
                FragmentTransaction fragmentTransactionParam = activity.getSupportFragmentManager().beginTransaction();
                // A fresh transaction is begun for every check because a committed transaction
                // cannot be committed again.
                fragmentTransactionParam.replace(R.id.fl_product_main, ProductDetailActivityV2.getParamFragment(activity), ProductDetailActivityV2.getParamFragment(activity).getFragmentTag());
                fragmentTransactionParam.commit();
                break;
            case R.id.tv_same_brand:
                FragmentTransaction fragmentTransactionBrand = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransactionBrand.replace(R.id.fl_product_main, ProductDetailActivityV2.getSameBrandFragment(activity), ProductDetailActivityV2.getSameBrandFragment(activity).getFragmentTag());
                fragmentTransactionBrand.commit();
                break;
            case R.id.tv_series:
                FragmentTransaction fragmentTransactionSeries = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransactionSeries.replace(R.id.fl_product_main, ProductDetailActivityV2.getSeriesFragment(activity), ProductDetailActivityV2.getSeriesFragment(activity).getFragmentTag());
                fragmentTransactionSeries.commit();
                break;
            case R.id.tv_similarity:
                FragmentTransaction fragmentTransactionSimilarity = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransactionSimilarity.replace(R.id.fl_product_main, ProductDetailActivityV2.getSimilarityFragment(activity), ProductDetailActivityV2.getSimilarityFragment(activity).getFragmentTag());
                fragmentTransactionSimilarity.commit();
                break;
            // Ids other than the five tabs start no transaction, leaving the current fragment
            // shown.
            default:
                break;
        }
    }

    ProductTabCheckListener(ProductDetailActivityV2 productDetailActivityV2) {
        this.activity = productDetailActivityV2;
    }

    final ProductDetailActivityV2 activity;
}
