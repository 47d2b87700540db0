/*
 * Broadcast receiver that handles a package-specific install action. It reads a file path from the
 * intent, runs chmod 644 on it through a shell, and then passes it to DeviceUtils.install using
 * the context given at construction.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.holder.DeviceUtils;
import app.ui.holder.ShellUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 接收安装广播
 */
public final class InstallReceiver extends BroadcastReceiver {

    private final Context context;

    /**
     * 构造函数
     */
    public InstallReceiver(Context mContext) {
        super();
        // Throws right away if the context is null, in the Kotlin style of parameter checks.
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context = mContext;
    }


    public void onReceive(Context context, Intent mIntent) {
        if (mIntent == null)
            Intrinsics.throwNpe();

        // The action must equal this app's package name plus ".INSTALL_BROADCAST". For example,
        // package "a.b" gives "a.b.INSTALL_BROADCAST".
        if (Intrinsics.areEqual(mIntent.getAction(), this.context.getPackageName() + ".INSTALL_BROADCAST")) {
            String filePath = mIntent.getStringExtra("filePath");
            // String.valueOf turns a missing extra into the text "null" before quoting, so
            // shellQuote never gets a null.
            ShellUtils.exec( "chmod 644 " + shellQuote(String.valueOf(filePath))); // 获取文件权限
            DeviceUtils.install(this.context, filePath);
        }
    }

    /**
     * Wraps the argument in single quotes and rewrites each inner quote as '\''. For example, it's
     * becomes 'it'\''s', which the shell reads as a single word.
     */
    private static String shellQuote(String arg) {
        return "'" + arg.replace("'", "'\\''") + "'";
    }
}
