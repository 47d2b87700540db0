/*
 * Forwards a click to the store adapter's detail listener, passing only the id of the store bound
 * at construction, not the store object.
 */
package app.shop.adapter;

import android.view.View;

import cn.belreren.lm.bean.product.UnionStore;

final class StoreClickListener implements View.OnClickListener {
    final StoreAdapter owner;
    final UnionStore store;

    StoreClickListener(StoreAdapter owner, UnionStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        StoreAdapter.OnDetailClickListener listener = owner.getDetailListener();
        listener.onDetailClick(store.getStoreId());
    }
}
