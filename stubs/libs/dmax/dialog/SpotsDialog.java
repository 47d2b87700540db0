/*
 * Stand-in for dmax SpotsDialog (com.github.d-max:spots-dialog), which no registry here serves.
 * A plain progress dialog: a spinner with a message, or "Loading..." when none is given.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a plain ProgressBar spinner above the message, where the dmax library dialog animates a
 * row of moving spots.
 */
public class SpotsDialog extends AlertDialog {
    private final CharSequence message;

    public SpotsDialog(Context context) {
        this(context, null);
    }

    public SpotsDialog(Context context, String message) {
        super(context);
        this.message = message;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(message != null ? message : "Loading...");
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        setContentView(layout);
    }
}
