/*
 * Finishes the owning observer's ProductDetailActivity when the timer emits; the emitted Long
 * value is ignored.
 */
package cn.belreren.cm.activity;

import io.reactivex.functions.Consumer;

final class FinishAfterDelayConsumer<T> implements Consumer<Long> {

	@Override
	public final void accept(Long delay) {
		this.owner.activity.finish();
	}

	FinishAfterDelayConsumer(ProductDetailObserver owner) {
		this.owner = owner;
	}
	final ProductDetailObserver owner;
}
