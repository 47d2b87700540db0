package cn.belreren.base.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belreren.base.bean.BaseResp;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.util.ToastUtil;
import cn.belreren.base.wedget.LoadingDialogHelper;
import io.reactivex.observers.DisposableObserver;

/**
 * Observes a request's reply envelope: on success its data goes to onResult, otherwise its
 * message is shown as a toast. The loading dialog (if any) is dismissed when the request ends or
 * fails.
 */
public abstract class RequestObserver<T> extends DisposableObserver<RespMsg<T>> {
    private final Context context;
    private final LoadingDialogHelper loadingDialog;

    public RequestObserver(Context context, @Nullable LoadingDialogHelper loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    public abstract void onResult(@Nullable T data);

    @Override
    public void onNext(@NonNull RespMsg<T> msg) {
        if (msg.getCode() == BaseResp.SUCCESS) {
            onResult(msg.getData());
        } else {
            ToastUtil.showShortToast(context, msg.getMessage());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismissLoading();
        ToastUtil.showShortToast(context, e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
