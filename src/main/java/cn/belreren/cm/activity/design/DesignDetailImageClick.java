/*
 * Handles a tap on one product picture by taking the image entry at the same position from the
 * cart item's image-path list and handing it to the activity's addDimageView.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import java.util.List;

import cn.belreren.cm.adapter.design.DesignProductPicAdapter;
import cn.belreren.cm.bean.buy.ProductBeanV4;
import cn.belreren.cm.bean.buy.ShoppingCartBeanV4;
import kotlin.jvm.internal.Intrinsics;

public final class DesignDetailImageClick implements DesignProductPicAdapter.ProductPicClickListener {
    final DesignActivity activity;
    final ShoppingCartBeanV4 shoppingCart;

    @Override
    public void onItemClick(View view, int position) {
        DesignActivity designActivity = this.activity;
        List<ProductBeanV4.DimagePathsBean> dimagePaths = this.shoppingCart.getDimagePaths();
        // A null image list throws here. The position must also index into this list, or get
        // throws, so the picture adapter's positions must line up with getDimagePaths.
        if (dimagePaths == null) {
            Intrinsics.throwNpe();
        }

        DesignActivity.addDimageView(designActivity, dimagePaths.get(position));
    }

    DesignDetailImageClick(DesignActivity activity, ShoppingCartBeanV4 shoppingCart) {
        this.activity = activity;
        this.shoppingCart = shoppingCart;
    }
}
