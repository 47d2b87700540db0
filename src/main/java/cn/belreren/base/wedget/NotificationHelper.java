/*
 * Posts and updates a single progress notification under a fixed id and channel. setup must be
 * called first: it fetches the NotificationManager, registers the channel on Android O and later,
 * and builds an ongoing notification. updateProgress, updateMessage and cancel use those fields
 * and throw a NullPointerException before setup. Every notify reuses notificationId, so it
 * replaces the previous notification rather than adding one.
 */
package cn.belreren.base.wedget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Used by every notify and cancel, and the same for each instance, so two helpers post under
     * this one id and overwrite each other.
     */
    private int notificationId = 100000;
    private String channelId = "DOWNLOAD_100000";
    private String channelName = "DOWNLOAD_NOTI";
    private Context context;



    public NotificationHelper(Context context){
        this.context = context;
    }


    /**
     * 初始化
     *
     * @param title 通知标题
     * @param progress 通知内容
     * @param smallIcon 小图标
     * @return
     */
    public NotificationHelper setup(String title, String progress,int smallIcon){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so
            // repeated setup calls reuse it.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(title);
        builder.setContentText(progress);
        builder.setOngoing(true);
        builder.setSmallIcon(smallIcon);
        return this;
    }

    public NotificationCompat.Builder getBuilder(){
        return builder;
    }

    /**
     * 更新进度
     * @param totalSize
     * @param currentSize
     * @param isSucceed isSucceed
     * @return
     */
    public NotificationHelper updateProgress(int totalSize, int currentSize, boolean isSucceed){
        // 更新进度
        builder.setProgress(totalSize, currentSize, isSucceed);
        // The third setProgress argument is the indeterminate flag, so isSucceed true shows an
        // indeterminate bar that ignores the two sizes.
        notificationManager.notify(notificationId, builder.build());
        return this;
    }


    /**
     * 更新进度完成后更新状态
     * @param msg
     * @return
     */
    public NotificationHelper updateMessage(String msg) {
        builder.setContentText(msg);
        // A progress of 0 of 0, not indeterminate, removes the progress bar and leaves only the
        // message text.
        builder.setProgress(0, 0, false);
        // 更新
        notificationManager.notify(notificationId, builder.build());
        return this;
    }

    /**
     * 取消通知
     */
    public void cancel() {
        notificationManager.cancel(notificationId);
    }
}
