/*
 * Requests the next page of processes when HeaderFooterAdapter asks for more. It proceeds only
 * when ProcessActivity is not in the loading state and its process observer exists and is
 * disposed; it then shows the load-more footer, bumps pageNum by one and loads the list.
 */
package cn.belreren.cm.activity;

import app.ui.adapter.HeaderFooterAdapter;

import kotlin.jvm.internal.Intrinsics;

final class ProcessLoadMoreListener implements HeaderFooterAdapter.OnLoadMoreListener {

    ProcessLoadMoreListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        if(!ProcessActivity.isLoading(activity) && ProcessActivity.getProcessObserver(activity) != null) {
            io.reactivex.observers.DisposableObserver processObserver = ProcessActivity.getProcessObserver(activity);
            Boolean disposed;
            if(processObserver != null) {
                disposed = Boolean.valueOf(processObserver.isDisposed());
            } else {
                disposed = null;
            }

            // The outer check has already required a non-null observer, so disposed is normally
            // set here.
            if(disposed == null) {
                Intrinsics.throwNpe();
            }

            // only request the next page once the previous request has finished
            if(disposed.booleanValue()) {
                ProcessActivity.callShowLoadingMore(activity);
                ProcessActivity.setPageNum(activity, ProcessActivity.getPageNum(activity) + 1);
                ProcessActivity.callLoadProcessList(activity);
            }
        }

    }

    final ProcessActivity activity;
}
