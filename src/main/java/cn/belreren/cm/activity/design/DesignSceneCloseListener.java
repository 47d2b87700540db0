/*
 * Closes the scene screen when the attached view is clicked, by finishing the activity that owns
 * this listener.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

final class DesignSceneCloseListener implements View.OnClickListener {
    final DesignSceneActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    DesignSceneCloseListener(DesignSceneActivity activity) {
        this.activity = activity;
    }
}
