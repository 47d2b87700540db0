/*
 * Abstract data-binding class for the loading layout; it exposes the progress bar and tip text as
 * public final views that the generated subclass looks up and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView tipText;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tipText = tipText;
    }

}
