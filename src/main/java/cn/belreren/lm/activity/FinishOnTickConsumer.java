/*
 * An RxJava 2 Consumer that finishes the owning ProductDetailSubscriber's activity whenever it
 * receives a value; the value itself is ignored.
 */
package cn.belreren.lm.activity;

import io.reactivex.functions.Consumer;

final class FinishOnTickConsumer<T> implements Consumer<Long> {
    final ProductDetailSubscriber owner;

    @Override
    public final void accept(Long aLong) {
        owner.activity64.finish();
    }

    FinishOnTickConsumer(ProductDetailSubscriber productDetailSubscriber) {
        owner = productDetailSubscriber;
    }
}
