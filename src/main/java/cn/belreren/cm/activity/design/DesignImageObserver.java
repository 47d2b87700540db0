/*
 * Handles the image reply in DesignActivity. It stores the reply on the activity, toasts its
 * message and closes the progress dialog. For status 200 it then switches the screen to its
 * success views on the UI thread. An error first gets the base observer's handling and then closes
 * the dialog too. On both paths a null dialog ends in a NullPointerException from throw null.
 */
package cn.belreren.cm.activity.design;

import android.app.AlertDialog;
import android.content.Context;

import app.dialog.ProgressErrorObserver;

import cn.belreren.cm.bean.other.ResponseImageMessage;

public final class DesignImageObserver extends ProgressErrorObserver<ResponseImageMessage> {
    final DesignActivity activity;

    DesignImageObserver(DesignActivity designActivity, Context context) {
        super(context);
        activity = designActivity;
    }

    @Override
    public void onNext(ResponseImageMessage responseImageMessage) {
        // The reply is stored and toasted whatever its status, before the dialog is checked.
        DesignActivity.setImageMessage(activity, responseImageMessage);
        activity.showToast(responseImageMessage.getMessage());
        AlertDialog progressDialog = activity.getProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
            if (responseImageMessage.getStatus() == 200) {
                // runOnUiThread runs the task at once when already on the UI thread, and queues it
                // otherwise.
                activity.runOnUiThread(new DesignShowViewsRunnable(this));
            }
        } else {
            throw null;
        }
    }

    @Override
    public void onError(Throwable th) {
        // The base error handling runs before the dialog is dismissed.
        super.onError(th);
        AlertDialog progressDialog = activity.getProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            throw null;
        }
    }
}
