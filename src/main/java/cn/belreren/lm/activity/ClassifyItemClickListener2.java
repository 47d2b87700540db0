/*
 * Opens ShopActivity for the category tapped in ClassifyActivity's rv_third list, then closes
 * ClassifyActivity. The tapped view's adapter position picks the Classify entry. Its name becomes
 * both the SearchSerial category and the "name" extra.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.ClassifyThirdAdapter;
import cn.belreren.lm.bean.product.Classify;
import cn.belreren.lm.bean.product.SearchSerial;

final class ClassifyItemClickListener2 implements View.OnClickListener {
   final ClassifyActivity activity;

   @Override
   public final void onClick(View view) {
      // The position indexes the third adapter's classify list directly. That list must therefore
      // be the one rv_third is currently showing.
      int position = ((RecyclerView)this.activity.findCachedView(CartResIds.rv_third)).getChildAdapterPosition(view);
      Intent intent = new Intent(this.activity.getActivityContext(), ShopActivity.class);
      SearchSerial serial = new SearchSerial();
      ClassifyThirdAdapter adapter = this.activity.getThirdAdapter();
      serial.setCat(((Classify)adapter.getClassifies().get(position)).getName());
      intent.putExtra("search", serial);
      adapter = this.activity.getThirdAdapter();
      intent.putExtra("name", ((Classify)adapter.getClassifies().get(position)).getName());
      this.activity.startActivity(intent);
      // finish() comes after startActivity, so going back from ShopActivity does not return to
      // this screen.
      this.activity.finish();
   }

   ClassifyItemClickListener2(ClassifyActivity activity) {
      this.activity = activity;
   }
}
