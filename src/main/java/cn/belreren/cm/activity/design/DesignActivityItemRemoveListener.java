package cn.belreren.cm.activity.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.belreren.cm.adapter.design.SelectProductAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DesignActivityItemRemoveListener implements SelectProductAdapter.DeleteClickListener {
    final DesignActivity activity;

    /**
     * position must be a valid index into the product list, or remove throws. The entry leaves the
     * list first, then the product adapter gets notifyItemRemoved(position) and notifyDataSetChanged().
     * A null list or adapter throws.
     */
    @Override
    public void onDeleteClick(View view, int position) {
        List products = DesignActivity.getProducts(this.activity);
        if (products == null) {
            Intrinsics.throwNpe();
        }

        products.remove(position);
        RecyclerView.Adapter adapter = DesignActivity.getSelectProductAdapter(this.activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.notifyItemRemoved(position);
        adapter = DesignActivity.getSelectProductAdapter(this.activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.notifyDataSetChanged();
    }

    DesignActivityItemRemoveListener(DesignActivity activity) {
        this.activity = activity;
    }
}
