/*
 * Handles the cart's select-all checkbox by setting every cart item's select flag, then refreshing
 * the list and summary through CartActivity's static helpers.
 */
package cn.belreren.cm.activity

import android.widget.CompoundButton
import kotlinx.android.synthetic.main.activity_cart.*

class SelectAllListener(val activity: CartActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // With an address selected, all items are selected whatever isChecked is, and the list is
        // not refreshed.
        if (CartActivity.isAddressSelected(activity)) {
            CartActivity.getCartAdapter(activity)?.carts?.let {
                for (cart in it) {
                    cart.select = true
                }
            }
            CartActivity.callUpdateSummary(activity)
        } else {
            if (isChecked) {
                CartActivity.getCartAdapter(activity)?.carts?.let {
                    for (cart in it) {
                        cart.select = isChecked
                    }
                }
            } else {
                // A non-zero tag skips the clear once; resetting it to 0 below makes the next
                // uncheck clear all items.
                if (activity.cb_select_all.tag == null || (activity.cb_select_all.tag as Int) == 0) {
                    CartActivity.getCartAdapter(activity)?.carts?.let {
                        for (cart in it) {
                            cart.select = false
                        }
                    }
                }
                activity.cb_select_all.tag = 0
            }
            activity.rv_cart.post(AdapterRefreshRunnable(this))
            CartActivity.callUpdateSummary(activity)
        }
    }

}
