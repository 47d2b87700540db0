package cn.belreren.lm.activity;

import android.view.View;

import app.resources.LayoutIds;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

public final class HomeBannerHolderFactory implements CBViewHolderCreator {
    final ScreenProtectionActivity activity;

    HomeBannerHolderFactory(ScreenProtectionActivity screenProtectionActivity) {
        this.activity = screenProtectionActivity;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_home_banner_lm;
    }

    @Override
    public Holder<?> createHolder(View view) {
        return this.activity.new HomeBannerHolder(view);
    }
}
