/*
 * Tells the business detail grid how many columns each position spans: one column for ordinary
 * items, all four for the type 100001 item.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class BusinessDetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BusinessDetailActivity businessDetailActivity;

    BusinessDetailSpanSizeLookup(BusinessDetailActivity businessDetailActivity) {
        this.businessDetailActivity = businessDetailActivity;
    }

    @Override
    public int getSpanSize(int i) {
        // Until an adapter is set, every position spans a single column.
        HeaderFooterAdapter adapter = this.businessDetailActivity.getAdapter();
        // Items of view type 100001 take the whole row of four columns.
        return (adapter == null || adapter.getItemViewType(i) != 100001) ? 1 : 4;
    }
}
