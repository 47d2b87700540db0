package cn.belreren.cm.activity.design;

import d.a.d.g_2;
import f.a.c_2;

/**
 * Ignores the received value and only calls DesignActivity.getLoadingDialog for the owning
 * activity.
 */
final class DesignActivityConsumer<T> implements g_2<c_2> {
    final DesignActivity activity;

    @Override
    public final void accept(c_2 it) {
        DesignActivity.getLoadingDialog(this.activity);
    }

    DesignActivityConsumer(DesignActivity activity) {
        this.activity = activity;
    }
}
