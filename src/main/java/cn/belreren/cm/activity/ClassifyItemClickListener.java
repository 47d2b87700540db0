/*
 * Handles a tap on a classify row. It maps the tapped view to its adapter position and reads that
 * entry from the adapter stored on SelfClassifyActivity. It then opens ShopActivity with the
 * entry's id as a string under "mId" and its value under "name", and finishes the classify screen.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClassifyAdapter;
import app.base2.ViewIds;
import cn.belreren.cm.bean.product.Classify;
import kotlin.jvm.internal.Intrinsics;

final class ClassifyItemClickListener implements View.OnClickListener {

    final ClassifyListObserver owner;

    ClassifyItemClickListener(ClassifyListObserver classifyListObserver) {
        this.owner = classifyListObserver;
    }

    @Override
    public final void onClick(View view) {
        // The position indexes getList(), so rows must map one-to-one to list entries.
        int f = ((RecyclerView) owner.activity.findCachedView(ViewIds.rv_classify)).getChildAdapterPosition(view);
        Intent intent = new Intent(SelfClassifyActivity.getContext(owner.activity), ShopActivity.class);
        ClassifyAdapter adapter = SelfClassifyActivity.getAdapter(owner.activity);

        if (adapter != null) {
            intent.putExtra("mId", ((Classify) adapter.getList().get(f)).getId().toString());
            ClassifyAdapter adapter2 = SelfClassifyActivity.getAdapter(owner.activity);

            if (adapter2 != null) {
                intent.putExtra("name", ((Classify) adapter2.getList().get(f)).getValue());
                owner.activity.startActivity(intent);
                // The classify screen is finished after the shop is started, so Back from
                // ShopActivity does not return to it.
                owner.activity.finish();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
