package cn.belreren.base.rx;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.util.ToastUtil;
import cn.belreren.base.wedget.LoadingDialogHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a request's reply envelope and hands it to onSuccess. A subclass that is also a
 * LoadingTip gets its loading dialog shown, with its tip, while the request runs. A failed
 * request shows its error as a toast.
 */
public abstract class SimpleObserver<T> implements Observer<RespMsg<T>> {
    private final Context context;

    public SimpleObserver(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(RespMsg<T> msg);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (this instanceof LoadingTip) {
            LoadingDialogHelper dialog = ((LoadingTip) this).getLoadingDialog();
            if (dialog != null) {
                dialog.show(((LoadingTip) this).getRequestTip());
            }
        }
    }

    @Override
    public void onNext(@NonNull RespMsg<T> msg) {
        onSuccess(msg);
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
        if (this instanceof LoadingTip) {
            LoadingDialogHelper dialog = ((LoadingTip) this).getLoadingDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
