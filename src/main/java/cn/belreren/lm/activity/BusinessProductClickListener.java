/*
 * Opens the product detail screen for a tapped product tile in the store's grid, passing the
 * product id and marking the product type as "union_type".
 */
package cn.belreren.lm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.ProductAdapter;
import cn.belreren.lm.bean.product.Product;

final class BusinessProductClickListener implements View.OnClickListener {
    final BusinessDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // The RecyclerView position is used unchanged as the index into getProducts(), so
        // positions in the grid and indices in the product list must match.
        int position = ((RecyclerView) this.activity.findCachedViewById(R.id.rv_content)).getChildAdapterPosition(view);
        Intent intent = new Intent(this.activity.getActivityContext(), SelfProductDetailActivityV2.class);
        ProductAdapter adapter = this.activity.getAdapter();
        intent.putExtra("productId", ((Product) adapter.getProducts().get(position)).getProductId());
        intent.putExtra(SelfProductDetailActivityV2.Companion.getProductTypeKey(), "union_type");
        this.activity.startActivity(intent);
    }

    BusinessProductClickListener(BusinessDetailActivity businessDetailActivity) {
        this.activity = businessDetailActivity;
    }
}
