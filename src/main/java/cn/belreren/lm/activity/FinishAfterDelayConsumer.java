/*
 * Closes the product detail screen when the one-second timer started by ProductDetailObserver2
 * emits; the emitted tick value is ignored.
 */
package cn.belreren.lm.activity;

import io.reactivex.functions.Consumer;

final class FinishAfterDelayConsumer implements Consumer<Long> {
    final ProductDetailObserver2 owner;

    @Override
    public final void accept(Long l) {
        this.owner.productDetailActivity.finish();
    }

    FinishAfterDelayConsumer(ProductDetailObserver2 productDetailObserver2) {
        this.owner = productDetailObserver2;
    }
}
