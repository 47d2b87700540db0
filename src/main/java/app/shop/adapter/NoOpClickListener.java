/*
 * Click listener that ignores every click; holding no state, a single instance can be shared.
 */
package app.shop.adapter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
