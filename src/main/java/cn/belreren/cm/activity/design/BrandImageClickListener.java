/*
 * Handles a tap on a brand image by handing the brand's image path to DesignActivity.addImageView,
 * tagged with the PRODUCT value from BothWayView; a bean with no image path makes the tap do
 * nothing.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.bean.buy.ShoppingCartBeanV4;
import cn.belreren.cm.bean.design.BothWayView;

import kotlin.jvm.internal.Intrinsics;

final class BrandImageClickListener implements View.OnClickListener {
    final DesignActivity activity;
    final ShoppingCartBeanV4 brandBean;

    @Override
    public final void onClick(View it) {
        if (this.brandBean.getBrandImgPath() != null) {
            DesignActivity designActivity = this.activity;
            int product = BothWayView.Companion.getPRODUCT();
            String brandImgPath = this.brandBean.getBrandImgPath();
            // The path is read from the bean a second time, and a null at this point makes
            // throwNpe raise a NullPointerException instead of passing null on.
            if (brandImgPath != null) {
                DesignActivity.addImageView(designActivity, product, brandImgPath);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    BrandImageClickListener(DesignActivity designActivity, ShoppingCartBeanV4 shoppingCartBeanV4) {
        this.activity = designActivity;
        this.brandBean = shoppingCartBeanV4;
    }
}
