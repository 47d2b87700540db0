/*
 * Turns a tapped merchant cell into its store id and passes that id to the activity's detail
 * handler.
 */
package cn.belreren.lm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

/** A tap on a merchant opens its details. */
final class BusinessStoreClickListener implements View.OnClickListener {
    final BusinessActivity activity;

    BusinessStoreClickListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = ((RecyclerView) this.activity.findView(R.id.rv_content)).getChildAdapterPosition(view);
        // A view with no adapter position gives -1, and the upper bound keeps out positions past a
        // list that has since shrunk.
        if (position >= 0 && position < this.activity.getStores().size()) {
            this.activity.onDetailClick(this.activity.getStores().get(position).getStoreId());
        }
    }
}
