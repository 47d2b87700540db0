package cn.belreren.lm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.shop.R;
import app.shop.adapter.ProductAdapter;
import cn.belreren.lm.bean.product.Product;

/**
 * Opens the detail screen for the clicked product in the business list.
 */
final class BusinessProductClickListener implements View.OnClickListener {
    final BusinessDetailActivity activity;

    @Override
    public final void onClick(View view) {
        int position = ((RecyclerView) this.activity.findCachedViewById(R.id.rv_content)).f(view);
        Intent intent = new Intent(BusinessDetailActivity.getContext(this.activity), SelfProductDetailActivityV2.class);
        ProductAdapter adapter = BusinessDetailActivity.getAdapter(this.activity);
        // The index from the list view is used directly on the adapter's products, so both must
        // share the same ordering.
        intent.putExtra("productId", ((Product) adapter.getProducts().get(position)).getProductId());
        // The detail screen also gets the fixed value union_type under its type key.
        intent.putExtra(SelfProductDetailActivityV2.Companion.getTypeKey(), "union_type");
        this.activity.startActivity(intent);
    }

    BusinessProductClickListener(BusinessDetailActivity businessDetailActivity) {
        this.activity = businessDetailActivity;
    }
}
