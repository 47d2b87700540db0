/*
 * Handles a tap on a classify row by reading that classify's id and value and delivering them
 * according to the activity's scene, then finishing the activity. An empty scene, or union, opens
 * the shop with type union. The scene business sets result code 100 with mId and name for the
 * caller. Any other non-empty scene opens the shop with type self.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.ClassifyThirdAdapter;
import cn.belreren.lm.bean.product.Classify;

final class ClassifyItemClickListener implements View.OnClickListener {
    final ClassifyListObserver holder;

    @Override
    public final void onClick(View view) {
        Intent intent;
        ClassifyThirdAdapter classifyAdapter;
        // The position comes from the recycler view and indexes the adapter's classify list
        // directly; a view not bound to the list yields NO_POSITION (-1).
        int childAdapterPosition = ((RecyclerView) this.holder.activity.findView(CartResIds.rv_classify)).getChildAdapterPosition(view);
        String scene;
        if (!TextUtils.isEmpty(this.holder.activity.getScene()) && !"union".equals(this.holder.activity.getScene())) {
            scene = this.holder.activity.getScene();
            // The scene is read again here; only business, or an empty value, returns the choice
            // to the caller instead of opening the shop.
            if (TextUtils.isEmpty(scene) || "business".equals(scene)) {
                intent = new Intent();
                classifyAdapter = this.holder.activity.getClassifyAdapter();
                intent.putExtra("mId", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getId().toString());
                classifyAdapter = this.holder.activity.getClassifyAdapter();
                intent.putExtra("name", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getValue());
                this.holder.activity.setResult(100, intent);
            } else {
                intent = new Intent(this.holder.activity.getActivityContext(), ShopActivity.class);
                intent.putExtra("type", "self");
                classifyAdapter = this.holder.activity.getClassifyAdapter();
                intent.putExtra("mId", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getId().toString());
                classifyAdapter = this.holder.activity.getClassifyAdapter();
                intent.putExtra("name", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getValue());
                this.holder.activity.startActivity(intent);
            }
        } else {
            intent = new Intent(this.holder.activity.getActivityContext(), ShopActivity.class);
            intent.putExtra("type", "union");
            classifyAdapter = this.holder.activity.getClassifyAdapter();
            intent.putExtra("mId", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getId().toString());
            classifyAdapter = this.holder.activity.getClassifyAdapter();
            intent.putExtra("name", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getValue());
            this.holder.activity.startActivity(intent);
        }
        // Runs after every branch, so the classify screen closes whether it returned a result or
        // started the shop.
        this.holder.activity.finish();
    }

    ClassifyItemClickListener(ClassifyListObserver classifyListObserver) {
        this.holder = classifyListObserver;
    }
}
