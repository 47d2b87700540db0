package cn.belreren.lm.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.shop.adapter.ClassifyThirdAdapter;
import cn.belreren.lm.bean.product.Classify;

final class ClassifyItemClickListener implements View.OnClickListener {
    final ClassifyListObserver holder;

    @Override
    public final void onClick(View view) {
        Intent intent;
        ClassifyThirdAdapter classifyAdapter;
        int childAdapterPosition = ((RecyclerView) this.holder.activity.findView(CartResIds.rv_classify)).getChildAdapterPosition(view);
        String scene;
        if (!TextUtils.isEmpty(SelfClassifyActivity.getScene(this.holder.activity)) && !"union".equals(SelfClassifyActivity.getScene(this.holder.activity))) {
            scene = SelfClassifyActivity.getScene(this.holder.activity);
            if (TextUtils.isEmpty(scene) || "business".equals(scene)) {
                intent = new Intent();
                classifyAdapter = SelfClassifyActivity.getClassifyAdapter(this.holder.activity);
                intent.putExtra("mId", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getId().toString());
                classifyAdapter = SelfClassifyActivity.getClassifyAdapter(this.holder.activity);
                intent.putExtra("name", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getValue());
                this.holder.activity.setResult(100, intent);
            } else {
                intent = new Intent(SelfClassifyActivity.getContext(this.holder.activity), ShopActivity.class);
                intent.putExtra("type", "self");
                classifyAdapter = SelfClassifyActivity.getClassifyAdapter(this.holder.activity);
                intent.putExtra("mId", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getId().toString());
                classifyAdapter = SelfClassifyActivity.getClassifyAdapter(this.holder.activity);
                intent.putExtra("name", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getValue());
                this.holder.activity.startActivity(intent);
            }
        } else {
            intent = new Intent(SelfClassifyActivity.getContext(this.holder.activity), ShopActivity.class);
            intent.putExtra("type", "union");
            classifyAdapter = SelfClassifyActivity.getClassifyAdapter(this.holder.activity);
            intent.putExtra("mId", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getId().toString());
            classifyAdapter = SelfClassifyActivity.getClassifyAdapter(this.holder.activity);
            intent.putExtra("name", ((Classify) classifyAdapter.getClassifies().get(childAdapterPosition)).getValue());
            this.holder.activity.startActivity(intent);
        }
        this.holder.activity.finish();
    }

    ClassifyItemClickListener(ClassifyListObserver classifyListObserver) {
        this.holder = classifyListObserver;
    }
}
