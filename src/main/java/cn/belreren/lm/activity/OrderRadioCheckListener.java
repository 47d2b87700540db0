/*
 * Maps the shop's sort radio buttons onto the search criteria and reloads the products after every
 * change.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.RadioGroup;

import cn.belreren.cm.R;

final class OrderRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    OrderRadioCheckListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch resets the order first and then sets the price order: default clears it to
        // null, price up gives ASC and price down gives DESC.
        if (checkedId == CartResIds.rb_order_default) {
            this.activity.getSearchSerial().resetOrder();
            this.activity.getSearchSerial().setProductPriceOrder(null);
        } else if (checkedId == CartResIds.rb_order_price_up) {
            this.activity.getSearchSerial().resetOrder();
            this.activity.getSearchSerial().setProductPriceOrder("ASC");
        } else if (checkedId == CartResIds.rb_order_price_down) {
            this.activity.getSearchSerial().resetOrder();
            this.activity.getSearchSerial().setProductPriceOrder("DESC");
        }
        // An id matching no branch leaves the criteria as they were but still reloads.
        this.activity.reloadProducts();
    }

    final ShopActivity activity;
}
