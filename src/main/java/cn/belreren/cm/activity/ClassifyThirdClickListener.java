/*
 * Click handler for items in the rv_third list. It finds the clicked item's adapter position and
 * reads that Classify's name. It then opens ShopActivity with a SearchSerial whose cat is that
 * name, plus a "name" extra holding the same name, and finishes ClassifyActivity.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.ClassifyAdapter;
import cn.belreren.cm.bean.product.Classify;
import cn.belreren.cm.bean.product.SearchSerial;

import kotlin.jvm.internal.Intrinsics;

final class ClassifyThirdClickListener implements View.OnClickListener {
    final ClassifyActivity activity;

    @Override
    public final void onClick(View view) {
        // The position from rv_third indexes the third adapter's getList() directly. An out-of-range value
        // throws.
        int position = ((RecyclerView) this.activity.findCachedViewById(
                ViewIds.rv_third)).getChildAdapterPosition(view);
        Intent intent = new Intent(ClassifyActivity.getActivityContext(this.activity), ShopActivity.class);
        SearchSerial serial = new SearchSerial();
        ClassifyAdapter adapter = ClassifyActivity.getThirdAdapter(this.activity);
        // A null third adapter throws a NullPointerException before any activity is started.
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        serial.setCat(((Classify) adapter.getList().get(position)).getName());
        intent.putExtra("search", serial);
        // The adapter is fetched and checked again before the second read. Both reads use the same
        // position, so both extras carry the same name.
        adapter = ClassifyActivity.getThirdAdapter(this.activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        intent.putExtra("name", ((Classify) adapter.getList().get(position)).getName());
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    ClassifyThirdClickListener(ClassifyActivity activity) {
        this.activity = activity;
    }
}
