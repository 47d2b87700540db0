/*
 * A themed dialog for SelfProductDetailActivity. Its back key first leaves the activity's
 * full-screen mode, when that mode is on, and then does the normal Dialog back handling.
 */
package cn.belreren.lm.activity;

import android.app.Dialog;
import android.content.Context;

public final class ProductDetailDialog extends Dialog {
   final SelfProductDetailActivity activity;

   @Override
   public void onBackPressed() {
      if (SelfProductDetailActivity.getFullScreen(this.activity)) {
         SelfProductDetailActivity.exitFullScreenOf(this.activity);
      }

      // This runs in both cases, so a single back press can both exit full screen and cancel the
      // dialog.
      super.onBackPressed();
   }

   ProductDetailDialog(SelfProductDetailActivity activity, Context context, int themeResId) {
      super(context, themeResId);
      this.activity = activity;
   }
}
