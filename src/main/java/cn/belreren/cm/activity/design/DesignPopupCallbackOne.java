package cn.belreren.cm.activity.design;

import cn.belreren.cm.widget.RefreshDialog.RefreshListener;

/**
 * Lets a RefreshDialog retry a load: onRefresh calls onLoadData on the DesignBaseActivity given to
 * the constructor.
 */
public final class DesignPopupCallbackOne implements RefreshListener {
    final DesignBaseActivity activity;

    DesignPopupCallbackOne(DesignBaseActivity popupPresenter) {
        this.activity = popupPresenter;
    }

    @Override
    public void onRefresh() {
        this.activity.onLoadData();
    }
}
