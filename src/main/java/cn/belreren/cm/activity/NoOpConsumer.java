package cn.belreren.cm.activity;

import io.reactivex.functions.Consumer;

/**
 * One shared instance; accept ignores its argument.
 */
final class NoOpConsumer<T> implements Consumer<f.a.c_2> {
  public static final NoOpConsumer INSTANCE;

  @Override
  public final void accept(f.a.c_2 it) {
  }

  static {
    NoOpConsumer instance = new NoOpConsumer();
    INSTANCE = instance;
  }
}
