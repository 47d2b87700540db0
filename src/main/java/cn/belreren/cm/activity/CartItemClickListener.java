/*
 * Opens the product page for a tapped cart row. The row's adapter position is used to read the
 * item's goods type. Type 0 opens ProductDetailActivityV2, type 1 opens
 * SelfProductDetailActivityV2 with the product type extra set to "self_type", and any other type
 * opens nothing.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.lm.activity.SelfProductDetailActivityV2;

final class CartItemClickListener implements View.OnClickListener {
  CartItemClickListener(CartActivity activity) {
    this.activity = activity;
  }

  final CartActivity activity;

  @Override
  public final void onClick(View v) {
    // The position comes from the RecyclerView holding the tapped view and is used as an index
    // into the adapter's cart list.
    int position = ((RecyclerView) activity.getCachedView(ViewIds.rv_cart)).getChildAdapterPosition(v);

    int type = activity.getCartAdapter().getCarts().get(position).getGoodsType();
    if (type == 0) {
      Intent intent = new Intent(activity.getPageContext(), ProductDetailActivityV2.class);
      intent.putExtra("productId", activity.getCartAdapter().getCarts().get(position).getProductId());
      activity.startActivity(intent);
    }
    // This is a separate if, not an else, but since type cannot be both 0 and 1 at most one page
    // is started.
    if (type == 1) {
      Intent intent = new Intent(activity.getPageContext(), SelfProductDetailActivityV2.class);
      intent.putExtra(
          SelfProductDetailActivityV2.Companion.getProductTypeKey(),
          "self_type");
      intent.putExtra("productId", activity.getCartAdapter().getCarts().get(position).getProductId());
      activity.startActivity(intent);
    }
  }
}
