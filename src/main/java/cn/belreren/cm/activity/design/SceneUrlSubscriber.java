/*
 * Emits the path of the saved design image. First, a scene that is set but does not contain
 * "https" is replaced by a freshly saved copy image. If that copy fails, the current design
 * model's background path is used instead. An IOException from saving the design image goes to
 * onError.
 */
package cn.belreren.cm.activity.design;

import android.text.TextUtils;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * 场景地址处理后发出设计图片
 * @param <T> T
 */
 final class SceneUrlSubscriber<T> implements Observable.OnSubscribe<String> {
    final DesignActivity activity;

    /**
     * 场景统一资源定位器订阅服务器
     * @param designActivity 设计页面
     */
    SceneUrlSubscriber(DesignActivity designActivity) {
        activity = designActivity;
    }

    /**
     * 调用
     * @param subscriber 订阅者
     */
    @Override
    public final void call(Subscriber<? super String> subscriber) {
        try {
            String sceneUrl;
            if (DesignActivity.getDesignData(activity) != null) {
                if (!TextUtils.isEmpty(DesignActivity.getDesignData(activity).getScene())) {
                    // Only scene text containing "https" is left as is; any other non-empty scene
                    // is replaced.
                    if (!DesignActivity.getDesignData(activity).getScene().contains("https")) {
                        try {
                            sceneUrl = DesignActivity.saveCopyImage(activity);
                            // 设置场景地址
                            DesignActivity.getDesignData(activity).setScene(sceneUrl);
                        } catch (IOException e) {
                            DesignActivity.getDesignData(activity).setScene(activity.getCurrentDesignModel().getBgPath());
                        }
                    }
                }
                // Runs whether or not the scene was replaced; the emitted value is the design
                // image's path.
                subscriber.onNext(DesignActivity.saveDesignImage(activity));
            } else {
                // This NullPointerException is not caught by the IOException handler below, so it
                // leaves call instead of reaching onError.
                throw new NullPointerException();
            }
        } catch (IOException e) {

            subscriber.onError(e);
        }
    }
}
