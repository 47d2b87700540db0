/*
 * Serves the regular home banner as the big banner factory serves the big one: it returns the home
 * banner layout and creates each page holder as an inner BannerImageHolder of the screen
 * protection activity.
 */
package cn.belreren.lm.activity;

import app.resources.LayoutIds;
import android.view.View;

import cn.belreren.cm.R;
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
        return this.activity.new BannerImageHolder(view);
    }
}
