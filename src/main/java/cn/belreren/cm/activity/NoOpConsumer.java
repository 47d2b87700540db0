/*
 * Holds a single shared consumer whose accept does nothing with the Disposable it is given.
 */
package cn.belreren.cm.activity;

import io.reactivex.functions.Consumer;

final class NoOpConsumer<T> implements Consumer<io.reactivex.disposables.Disposable> {
  public static final NoOpConsumer INSTANCE;

  @Override
  public final void accept(io.reactivex.disposables.Disposable it) {
  }

  static {
    // The one instance is created once, when the class is first loaded.
    NoOpConsumer instance = new NoOpConsumer();
    INSTANCE = instance;
  }
}
