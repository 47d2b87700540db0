/*
 * Chooses where to go from SelfClassifyActivity based on its scene, then always finishes. An empty
 * scene or "union" opens ShopActivity with type "union", and "business" sets result code 300. Any
 * other value opens ShopActivity with type "self".
 */
package cn.belreren.lm.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class SelfClassifyClickListener implements View.OnClickListener {
   final SelfClassifyActivity activity;

   @Override
   public final void onClick(View view) {
      if (!TextUtils.isEmpty(this.activity.getScene()) && !"union".equals(this.activity.getScene())) {
         // The scene is already known to be non-empty here, so this test reduces to the scene not
         // being "business".
         if (!TextUtils.isEmpty(this.activity.getScene()) && !"business".equals(this.activity.getScene())) {
            Intent intent = new Intent(this.activity.getActivityContext(), ShopActivity.class);
            intent.putExtra("type", "self");
            this.activity.startActivity(intent);
         } else {
            this.activity.setResult(300);
         }
      } else {
         Intent intent = new Intent(this.activity.getActivityContext(), ShopActivity.class);
         intent.putExtra("type", "union");
         this.activity.startActivity(intent);
      }

      // Every path reaches this line, so the screen closes after navigating or after setting the
      // result.
      this.activity.finish();
   }

   SelfClassifyClickListener(SelfClassifyActivity activity) {
      this.activity = activity;
   }
}
