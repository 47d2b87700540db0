/*
 * Swaps the product page's main area between the detail and the parameter fragment when a tab
 * radio button is checked. Each change runs a replace transaction on fl_product_main with that
 * fragment's own tag.
 */
package cn.belreren.cm.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.belreren.cm.R;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
  TabCheckedListener(SelfProductDetailActivity activity) {
    this.activity = activity;
  }

  final SelfProductDetailActivity activity;

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    FragmentTransaction transaction;
    // Ids other than the two tabs fall through without a transaction, so the current fragment
    // stays.
    switch (checkedId) {
      case R.id.tv_detail:
        transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container before adding this one, so only
        // one tab's fragment is attached at a time.
        transaction.replace(R.id.fl_product_main, activity.getDetailFragment(), activity.getDetailFragment().getLogTag());
        transaction.commit();
        break;
      case R.id.tv_param:
        transaction = activity.getSupportFragmentManager().beginTransaction();
        // The parameter fragment's tag comes from getFragmentTag, while the detail fragment's
        // comes from getLogTag.
        transaction.replace(R.id.fl_product_main, activity.getParamFragment(), activity.getParamFragment().getFragmentTag());
        transaction.commit();
        break;
    }
  }
}
