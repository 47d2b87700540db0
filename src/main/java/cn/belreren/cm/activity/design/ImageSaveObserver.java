/*
 * Handles the server reply for an uploaded design image. It loads the returned bitmap, shows the
 * reply message and closes the progress dialog. On status 200 it then switches the page to its
 * success views. On error, the base observer's handling runs first, then the dialog is closed and
 * a failure toast is shown.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import app.dialog.ProgressErrorObserver;
import cn.belreren.cm.bean.other.ResponseImageMessage;

/**
 * 图片保存结果监听器
 */
public final class ImageSaveObserver extends ProgressErrorObserver<ResponseImageMessage> {
    final DesignActivity activity;

    /**
     * 图片保存结果监听器
     *
     * @param designActivity 设计页面
     * @param context 上下文
     */
    ImageSaveObserver(DesignActivity designActivity, Context context) {
        super(context);
        activity = designActivity;
    }

    /**
     * 下一步
     * @param responseImageMessage 响应图片信息
     */
    @Override
    public void onNext(ResponseImageMessage responseImageMessage) {
        // The bitmap is loaded and the message shown for any status; only the view switch depends
        // on 200.
        DesignActivity.loadImageBitmap(activity, responseImageMessage);
        activity.showToast(responseImageMessage.getMessage());
        if (activity.getProgressDialog() != null) {
            activity.getProgressDialog().dismiss();
        } else {
            throw new NullPointerException();
        }
        if (responseImageMessage.getStatus() == 200) {
            // runOnUiThread makes the view changes run on the main thread, whichever thread
            // delivers onNext.
            activity.runOnUiThread(new HideViewsRunnable(this));
        }
    }

    /**
     * 错误
     * @param throwable 可抛出的
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (this.activity.getProgressDialog() != null) {
            this.activity.getProgressDialog().dismiss();
        } else {
            throw new NullPointerException();
        }
        this.activity.showToast("保存至随心配列表失败");
    }
}
