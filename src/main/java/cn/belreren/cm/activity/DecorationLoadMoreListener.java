/*
 * Called by HeaderFooterAdapter when more rows are wanted, it requests the next page of cases for
 * DecorationActivity. It acts only when the activity is not flagged as loading and its list
 * callback exists and is disposed; it then shows the loading footer, increments pageNum and calls
 * requestCaseTypes.
 */
package cn.belreren.cm.activity;

import app.ui.adapter.HeaderFooterAdapter;

import kotlin.jvm.internal.Intrinsics;

final class DecorationLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {
    DecorationLoadMoreListener(DecorationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        if(!DecorationActivity.isLoading(activity) && DecorationActivity.getListCallback(activity) != null) {
            io.reactivex.observers.DisposableObserver listCallback = DecorationActivity.getListCallback(activity);
            Boolean disposed;
            if(listCallback != null) {
                disposed = Boolean.valueOf(listCallback.isDisposed());
            } else {
                disposed = null;
            }

            // The outer check has already required a non-null callback, so disposed is normally
            // set here.
            if(disposed == null) {
                Intrinsics.throwNpe();
            }
            // only request the next page once the previous request has finished
            if(disposed.booleanValue()) {
                DecorationActivity.showLoading(activity);
                DecorationActivity decorationActivity = activity;
                DecorationActivity.setPageNum(decorationActivity, DecorationActivity.getPageNum(decorationActivity) + 1);
                DecorationActivity.requestCaseTypes(activity);
            }
        }

    }

    final DecorationActivity activity;
}
