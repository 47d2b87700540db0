/*
 * Back-button handler for the classify screen. When the launching intent has a null or empty scene
 * extra, it first opens the shop screen with type eds. In every case the classify activity then
 * finishes.
 */
package cn.belreren.lm.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class BackToShopClickListener implements View.OnClickListener {

    final ClassifyActivity activity;

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(this.activity.getIntent().getStringExtra("scene"))) {
            Intent intent = new Intent(this.activity.getActivityContext(), ShopActivity.class);
            intent.putExtra("type", "eds");
            this.activity.startActivity(intent);
        }
        this.activity.finish();
    }

    BackToShopClickListener(ClassifyActivity classifyActivity) {
        this.activity = classifyActivity;
    }
}
