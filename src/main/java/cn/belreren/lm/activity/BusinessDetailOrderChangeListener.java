/*
 * Reacts to the sort radio buttons on the business detail screen by storing an order code and
 * reloading the product list from its first page.
 */
package cn.belreren.lm.activity;

import android.widget.RadioGroup;

import app.core.shop.R;

final class BusinessDetailOrderChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BusinessDetailActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Default maps to 0, price ascending to 2 and price descending to 1. Any other id leaves
        // the stored order as it was but still resets the page and reloads.
        if (i == R.id.rb_order_default) {
            BusinessDetailActivity.setBaseOrderBy(this.activity, 0);
        } else if (i == R.id.rb_order_price_up) {
            BusinessDetailActivity.setBaseOrderBy(this.activity, 2);
        } else if (i == R.id.rb_order_price_down) {
            BusinessDetailActivity.setBaseOrderBy(this.activity, 1);
        }
        // Resetting to page 1 and clearing the special load-more flag makes the new sort start
        // from the top of the list.
        BusinessDetailActivity.setPageNum(this.activity, 1);
        BusinessDetailActivity.setSpecialLoadMore(this.activity, false);
        BusinessDetailActivity.loadProducts(this.activity);
    }

    BusinessDetailOrderChangeListener(BusinessDetailActivity businessDetailActivity) {
        this.activity = businessDetailActivity;
    }
}
