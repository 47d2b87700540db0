/*
 * Opens ShopActivity with the extra "type" set to "self" and finishes SelfClassifyActivity. Unlike
 * ClassifyItemClickListener, it passes no "mId" or "name", only this type flag.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

final class SelfShopClickListener implements View.OnClickListener {

    final SelfClassifyActivity activity;

    SelfShopClickListener(SelfClassifyActivity selfClassifyActivity) {
        this.activity = selfClassifyActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(SelfClassifyActivity.getContext(activity), ShopActivity.class);
        intent.putExtra("type", "self");
        activity.startActivity(intent);
        activity.finish();
    }
}
