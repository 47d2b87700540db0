/*
 * An RxJava 1 Subscriber that receives lists of four texts and passes entries 0 to 3 to the
 * WifiStatusPanel's updateDisplay.
 */
package cn.belreren.cm.widget;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网速订阅器
 */
public final class SpeedSubscriber extends rx.Subscriber {
    final WifiStatusPanel speedModel;

    SpeedSubscriber(WifiStatusPanel panel) {
        speedModel = panel;
    }

    /**
     * The untyped onNext casts the item to List and forwards it to the typed overload; a non-list
     * item throws ClassCastException.
     */
    @Override
    public void onNext(Object o) {
        onNext( (List) o);
    }

    @Override
    public void onCompleted() {
        // When onCompleted runs, this subscription ends and the panel starts monitoring again.
        unsubscribe();
        speedModel.startMonitoring();
    }

    /**
     * The list must hold at least four entries; with fewer, get throws IndexOutOfBoundsException.
     */
    public void onNext(List<String> texts) {
        WifiStatusPanel speedLayout = speedModel;
        if (texts != null) {
            speedLayout.updateDisplay(
                    texts.get(0),
                    texts.get(1),
                    texts.get(2),
                    texts.get(3)
            );
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

}
