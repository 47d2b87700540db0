/*
 * Base activity that counts seconds without touch input and can show or hide a cart shortcut icon.
 * While resumed, an RxJava interval delivers a tick each second on the main thread to
 * IdleTimerObserver, which increments idleSeconds; any touch dispatched to the activity sets it
 * back to 0, and onPause disposes the timer. The static accessors let the listener classes in this
 * package read and change the private fields.
 */
package cn.belreren.cm.activity;

import android.view.MotionEvent;
import android.widget.ImageView;
import android.view.View;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.activity.BaseContentActivity;
import cn.belreren.cm.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public class IdleCartActivity extends BaseContentActivity {
    // any touch resets the idle counter
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        this.idleSeconds = 0;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing on pause stops counting while the screen is hidden, and clearing the field
        // lets onResume start a fresh timer.
        Disposable disposable = this.timerDisposable;
        if(disposable != null) {
            disposable.dispose();
        }

        this.timerDisposable = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counter restarts at 0 on every resume, which also undoes the large negative value
        // IdleTimerObserver sets before leaving.
        this.idleSeconds = 0;
        // Ticks are observed on the main thread, the same thread that dispatches touches, so
        // idleSeconds is read and written there.
        this.timerDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IdleTimerObserver(this));
    }

    @Override
    protected void setContentLayoutWithCart(int resId, BaseActivity.LayoutMode layoutMode, boolean showCart) {
        super.setContentLayoutWithCart(resId, layoutMode, showCart);
        // The icon is looked up after super sets the layout; a layout without iv_go_cart leaves it
        // null, and every step below is skipped.
        this.goCartView = (ImageView)this.findViewById(R.id.iv_go_cart);
        if(showCart) {
            ImageView cartIcon = this.goCartView;
            if(cartIcon != null) {
                cartIcon.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView cartIcon = this.goCartView;
            if(cartIcon != null) {
                // A hidden icon still keeps its space. Its click listener is set either way.
                cartIcon.setVisibility(View.INVISIBLE);
            }
        }

        ImageView cartIcon = this.goCartView;
        if(cartIcon != null) {
            cartIcon.setOnClickListener(new CartClickListener(this));
        }

    }

    public static final BaseActivity getPresenter(IdleCartActivity $this) {
        return $this.activity;
    }

    public static final Disposable getTimerDisposable(IdleCartActivity $this) {
        return $this.timerDisposable;
    }

    public static final int getIdleSeconds(IdleCartActivity $this) {
        return $this.idleSeconds;
    }

    public static final void setIdleSeconds(IdleCartActivity $this, int seconds) {
        $this.idleSeconds = seconds;
    }

    private Disposable timerDisposable;
    private int idleSeconds;
    private ImageView goCartView;
}
