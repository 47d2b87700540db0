package cn.belreren.cm.activity;

import android.widget.RadioGroup;

import cn.belreren.cm.R;

final class ShopOrderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ShopActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each choice resets the order first, then sets the price order: null for default, "DESC"
        // for price down, "ASC" for price up.
        switch (i) {
            case R.id.rb_order_default:
                ShopActivity.getSearchSerial(this.activity).resetOrder();
                ShopActivity.getSearchSerial(this.activity).setProductPriceOrder(null);
                break;
            case R.id.rb_order_price_down:
                ShopActivity.getSearchSerial(this.activity).resetOrder();
                ShopActivity.getSearchSerial(this.activity).setProductPriceOrder("DESC");
                break;
            case R.id.rb_order_price_up:
                ShopActivity.getSearchSerial(this.activity).resetOrder();
                ShopActivity.getSearchSerial(this.activity).setProductPriceOrder("ASC");
        }

        // Reloads for any checked id, including unmatched ones that keep the current order. It
        // always uses the eds product path. A load still under way is dropped first.
        if (ShopActivity.getSubscription(this.activity) != null) {
            ShopActivity.getSubscription(this.activity).dispose();
        }
        ShopActivity.invokeLoadEdsProducts(this.activity);
    }

    ShopOrderCheckListener(ShopActivity activity) {
        this.activity = activity;
    }
}
