/*
 * Receives the local path of a saved design image. For saveType 0 it starts a scene load and makes
 * sure a DesignListModel exists. It then stores the design data on that model as JSON and uploads
 * the picture with the page's progress dialog and index. Other save types do nothing in onNext.
 * Completion closes the progress dialog, and an error shows a toast and closes it.
 */
package cn.belreren.cm.activity.design;

import android.widget.Toast;

import cn.belreren.cm.bean.design.DesignListModel;

import rx.Subscriber;

/**
 * 图片保存订户
 */
public final class ImageSaveSubscriber extends Subscriber<String> {
    final DesignActivity activity;
    /**
     * 0 selects the save-and-upload path; any other value leaves onNext without effect.
     */
    final int saveType;
    /**
     * Passed to uploadPicture as is.
     */
    final int index;

    /**
     * 图片保存订户
     * @param designActivity 设计页面
     * @param saveType 保存类型
     * @param index 序号
     */
    ImageSaveSubscriber(DesignActivity designActivity, int saveType, int index) {
        activity = designActivity;
        this.saveType = saveType;
        this.index = index;
    }

    /**
     * 完成
     */
    @Override
    public void onCompleted() {
        // This runs for saveType 0 too, where the same dialog was also handed to uploadPicture.
        if (activity.getProgressDialog() != null) {
            activity.getProgressDialog().dismiss();
        }
    }

    /**
     * 错误
     * @param throwable 可抛出的
     */
    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(activity.getContext(), "图片保存失败，请稍后尝试", Toast.LENGTH_SHORT).show();
        if (activity.getProgressDialog() != null) {
            activity.getProgressDialog().dismiss();
        }
    }

    /**
     * 下一步
     * @param path 图片路径
     */
    @Override
    public void onNext(String path) {
        if (saveType == 0) {
            DesignActivity.triggerLoadScenes(activity);
            if (DesignActivity.getDesignListModel(activity) == null) {
                // Created on the first save only, so later saves reuse the same model.
                DesignActivity.setDesignListModel(activity, new DesignListModel());
            }
            DesignListModel designListModel = DesignActivity.getDesignListModel(activity);
            if (designListModel != null) {
                if (DesignActivity.getGson(activity) != null) {
                    // The JSON comes from the whole design data through the page's Gson instance,
                    // before the upload starts.
                    designListModel.setDataDetail(DesignActivity.getGson(activity).toJson(DesignActivity.getDesignData(activity)));
                    if (activity.getProgressDialog() == null) {
                        throw new NullPointerException();
                    }
                    DesignActivity.uploadPicture(activity, path, activity.getProgressDialog(), index);
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        }
    }
}
