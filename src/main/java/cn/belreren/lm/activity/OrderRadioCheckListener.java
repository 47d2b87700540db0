package cn.belreren.lm.activity;

import android.widget.RadioGroup;

import app.resources.CartResIds;

final class OrderRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    OrderRadioCheckListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == CartResIds.rb_order_default) {
            ShopActivity.getSearchSerial(this.activity).resetOrder();
            ShopActivity.getSearchSerial(this.activity).setProductPriceOrder(null);
        } else if (checkedId == CartResIds.rb_order_price_up) {
            ShopActivity.getSearchSerial(this.activity).resetOrder();
            ShopActivity.getSearchSerial(this.activity).setProductPriceOrder("ASC");
        } else if (checkedId == CartResIds.rb_order_price_down) {
            ShopActivity.getSearchSerial(this.activity).resetOrder();
            ShopActivity.getSearchSerial(this.activity).setProductPriceOrder("DESC");
        }
        ShopActivity.reloadProducts(this.activity);
    }

    final ShopActivity activity;
}
