package cn.belreren.lm.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

/** The empty view (view type 100001) fills the row of four columns; a merchant takes one. */
final class BusinessSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BusinessActivity activity;

    BusinessSpanSizeLookup(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) this.activity.findView(R.id.rv_content)).getAdapter();
        return adapter != null && adapter.getItemViewType(position) == 100001 ? 4 : 1;
    }
}
