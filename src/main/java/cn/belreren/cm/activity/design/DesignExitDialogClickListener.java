/*
 * Leaves the design screen from a dialog button: it closes the dialog, asks the activity to load
 * scenes, opens the home screen, and finishes the activity.
 */
package cn.belreren.cm.activity.design;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.belreren.cm.activity.HomeActivity;

import app.base.util.DesignActivityHolder;

final class DesignExitDialogClickListener implements View.OnClickListener {
    final /* synthetic */ DesignActivity activity;
    final /* synthetic */ AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        DesignActivity.triggerLoadScenes(this.activity);
        activity.startActivity(new Intent(this.activity, HomeActivity.class));
        // The shared holder is cleared before finish, so it no longer points at an activity that
        // is being torn down.
        DesignActivityHolder.INSTANCE.setDesignActivity((DesignActivity) null);
        this.activity.finish();
    }

    DesignExitDialogClickListener(DesignActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
