package cn.belreren.cm.activity.design;

import android.view.View;

/**
 * Selects the product tab whose index matches the clicked item position.
 */
final class ProductTabClickListener implements c.b.a.a.a.f_2.b_2 {
    final DesignProductActivity activity;

    @Override
    public final void a(c.b.a.a.a.f_2<Object, c.b.a.a.a.g_2> adapt, View view, int i) {
        activity.getBinding3().productTabs.selectTab(i);
    }

    ProductTabClickListener(DesignProductActivity activity) {
        this.activity = activity;
    }
}
