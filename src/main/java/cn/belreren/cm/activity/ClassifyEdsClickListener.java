/*
 * Click handler that opens ShopActivity with the extra type set to "eds" and then finishes
 * ClassifyActivity, which removes it from the back stack.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

final class ClassifyEdsClickListener implements View.OnClickListener {
    final ClassifyActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(ClassifyActivity.getActivityContext(this.activity), ShopActivity.class);
        intent.putExtra("type", "eds");
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    ClassifyEdsClickListener(ClassifyActivity activity) {
        this.activity = activity;
    }
}
