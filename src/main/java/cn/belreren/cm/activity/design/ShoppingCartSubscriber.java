/*
 * Receives cart product details for a keyword and shows them on the DesignActivity together with
 * the bean's goods series and brand id. Both the success path and the error path make the design
 * elements visible again, so the screen is restored whether or not the request succeeds.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import cn.belreren.cm.bean.buy.ShoppingCartBeanV4;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.ProgressErrorObserver;

public final class ShoppingCartSubscriber extends ProgressErrorObserver<ShoppingCartBeanV4> {

    final DesignActivity activity;

    /**
     * The keyword is passed unchanged to showProductDetail.
     */
    final String keyword;

    ShoppingCartSubscriber(DesignActivity activity, String keyword, Context context) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onNext(ShoppingCartBeanV4 shoppingCartBean) {
        Intrinsics.checkParameterIsNotNull(shoppingCartBean, "shoppingCartBean");
        DesignActivity.showProductDetail(this.activity, shoppingCartBean, this.keyword, shoppingCartBean.getGoodsSeries(), shoppingCartBean.getBrandId());
        DesignActivity.setElementsVisible(this.activity, true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        DesignActivity.setElementsVisible(this.activity, true);
    }
}
