/*
 * Closes the ProductDetailActivityV2 held by the given observer when the timer emits; the emitted
 * Long is ignored.
 */
package cn.belreren.cm.activity;

import io.reactivex.functions.Consumer;

/** 加载某个商品详情出现错误后，一秒钟之后关闭  */
final class FinishOnTimerConsumer<T> implements Consumer<Long>
{
	/** 外部类实例  */
	final ProductDetailObserver2 observer;

	@Override
	public final void accept(Long it) {
		observer.activity.finish();
	}

	FinishOnTimerConsumer(ProductDetailObserver2 receiver) {
		observer = receiver;
	}
}
