/*
 * Relays the two click callbacks of a DesignProductDetailView to the listener registered on a
 * DesignProductDetailDialog. The listener is read through the static
 * DesignProductDetailDialog.getClickListener on every call, so a listener set later is still
 * picked up.
 */
package cn.belreren.cm.view.design;

import cn.belreren.cm.bean.buy.BuyProduct;
import cn.belreren.cm.bean.design.DesignProductDetailView;
import kotlin.jvm.internal.Intrinsics;

public final class DetailClickForwarder implements DesignProductDetailView.OnViewClickListener {

    @Override
    public void onClickListener(int position, BuyProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        // With no listener registered, a product click is silently ignored.
        if (DesignProductDetailDialog.getClickListener(dialog) != null) {
            DesignProductDetailView.OnViewClickListener listener = DesignProductDetailDialog.getClickListener(dialog);
            if (listener == null) {
                Intrinsics.throwNpe();
                throw  null ;
            }
            listener.onClickListener(position,product);
        }
    }

    @Override
    public void onClickListener(int position, String productImage) {
        Intrinsics.checkParameterIsNotNull(productImage, "productImage");
        // Unlike the product callback, an image click with no listener registered throws a
        // null-pointer exception.
        DesignProductDetailView.OnViewClickListener listener = DesignProductDetailDialog.getClickListener(dialog);
        if (listener == null) {
            Intrinsics.throwNpe() ;
            throw null ;
        }
        listener.onClickListener(position, productImage);
    }

    DetailClickForwarder(DesignProductDetailDialog dialog) {
        this.dialog = dialog;
    }

    final DesignProductDetailDialog dialog;
}
