package cn.belreren.lm.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.activity.BaseContentActivity;
import cn.belreren.cm.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * lm copy of cm IdleCartActivity: opens the lm screen saver after more than 600 seconds without a
 * touch while in the foreground, and can show a cart icon that opens the lm cart.
 */
public class IdleTimeoutActivity extends BaseContentActivity {

    private Disposable timerDisposable;
    private int idleSeconds;

    // any touch resets the idle counter
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        this.idleSeconds = 0;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.idleSeconds = 0;
        this.timerDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onIdleTick());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.timerDisposable != null) {
            this.timerDisposable.dispose();
        }
        this.timerDisposable = null;
    }

    private void onIdleTick() {
        this.idleSeconds++;
        // after 600 idle seconds stop the timer and open the screen saver once
        if (this.idleSeconds > 600) {
            if (this.timerDisposable != null) {
                this.timerDisposable.dispose();
            }
            this.idleSeconds = Integer.MIN_VALUE + 1;
            startActivity(new Intent(this.activity, ScreenProtectionActivity.class));
        }
    }

    @Override
    protected void setContentLayoutWithCart(int resId, BaseActivity.LayoutMode layoutMode, boolean showCart) {
        super.setContentLayoutWithCart(resId, layoutMode, showCart);
        ImageView cartIcon = findViewById(R.id.iv_go_cart);
        if (cartIcon != null) {
            cartIcon.setVisibility(showCart ? View.VISIBLE : View.INVISIBLE);
            cartIcon.setOnClickListener(v -> startActivity(new Intent(this.activity, CartActivity.class)));
        }
    }
}
