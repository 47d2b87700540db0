/*
 * Tells the carousel banner to inflate item_home_banner for each page and to wrap each inflated
 * view in a new ScreenProtectionActivity.BannerHolder.
 */
package cn.belreren.cm.activity;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import cn.belreren.cm.R;

/**
 * Banner轮播图
 */
public final class BannerViewHolderCreator implements CBViewHolderCreator {
    @Override
    public int getLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public Holder<?> createHolder(View view) {
        return new ScreenProtectionActivity.BannerHolder(view);
    }

    BannerViewHolderCreator() {
    }
}
