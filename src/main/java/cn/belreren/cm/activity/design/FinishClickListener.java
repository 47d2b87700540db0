/*
 * Closes the design product screen by finishing its activity when the attached view is clicked.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

    final class FinishClickListener implements View.OnClickListener {

        final DesignProductActivity activity;

        @Override
        public final void onClick(View view) {
            activity.finish();
        }

        FinishClickListener(DesignProductActivity activity) {
            this.activity = activity;
        }
    }
