package cn.belreren.base.rx;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belreren.base.util.ToastUtil;
import cn.belreren.base.wedget.LoadingDialog;
import io.reactivex.observers.DisposableObserver;

/**
 * Observes one request: each reply goes to onSuccess; when the request ends or fails the loading
 * dialog (if any) is dismissed, and a failure is shown as a toast.
 */
public class ApiSubscriber<T> extends DisposableObserver<T> {
    private final Context context;
    private final LoadingDialog loadingDialog;

    public ApiSubscriber(Context context, @Nullable LoadingDialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onError(@Nullable Throwable e) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (e != null) {
            ToastUtil.showShortToast(context, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
