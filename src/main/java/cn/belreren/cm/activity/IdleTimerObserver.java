/*
 * Called once per tick of the timer IdleCartActivity starts in onResume, it adds one to the idle
 * counter and, once the count passes 600, stops the timer and opens ScreenProtectionActivity.
 */
package cn.belreren.cm.activity;

import android.content.Intent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class IdleTimerObserver<T> implements Consumer<Long> {

    IdleTimerObserver(IdleCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Long it) {
        IdleCartActivity owner = this.owner;
        IdleCartActivity.setIdleSeconds(owner, IdleCartActivity.getIdleSeconds(owner) + 1);
        // after 600 idle seconds stop the timer and open the screen saver
        if(IdleCartActivity.getIdleSeconds(owner) > 600) {
            Disposable timerDisposable = IdleCartActivity.getTimerDisposable(owner);
            if(timerDisposable != null) {
                timerDisposable.dispose();
            }

            // A counter near Integer.MIN_VALUE stays far below 600, so it cannot trigger again
            // before a touch or onResume resets it to 0.
            IdleCartActivity.setIdleSeconds(owner, -2147483647);
            Intent intent = new Intent(IdleCartActivity.getPresenter(owner), ScreenProtectionActivity.class);
            owner.startActivity(intent);
        }

    }

    final IdleCartActivity owner;
}
