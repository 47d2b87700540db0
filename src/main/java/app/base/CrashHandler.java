/*
 * Uncaught-exception handler that logs the throwable under the tag "Exception" and then ends the
 * process with exit status 2.
 */
package app.base;

import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public CrashHandler() {
    }

    public void uncaughtException(Thread t, Throwable e) {
        Log.e("Exception", "uncaughtException: ", e);
        //异常处理
        System.exit(2);
    }

}
