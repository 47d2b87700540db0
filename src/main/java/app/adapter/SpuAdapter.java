/*
 * Lays out specification groups for the add-to-cart dialog. Each group row shows its name with a
 * full-width colon and a horizontal list of its options, driven by a fresh SpuItemAdapter. A click
 * on an option goes through SpuItemClickListener, which updates the selection and then calls this
 * adapter's SpecChangeListener if one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Spu;
import cn.belreren.cm.bean.product.SpuItem;
import cn.belreren.cm.widget.AddCartDialog;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class SpuAdapter extends HeaderFooterAdapter {

    public final AddCartDialog.SpecChangeListener getSelectListener() {
        return this.selectListener;
    }

    public final void setSelectListener(AddCartDialog.SpecChangeListener listener) {
        this.selectListener = listener;
    }

    /**
     * SpuItemClickListener reads this at click time, so it can be set or changed after rows are
     * bound. If it is null, option clicks only update the selection.
     */
    private AddCartDialog.SpecChangeListener selectListener;
    private final List<Spu> spuList;

    public SpuAdapter(Context mContext, List<Spu> list) {
        super(mContext);
        this.spuList = list;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            Spu spu = this.spuList.get(position);
            TextView titleView = (TextView) p0.itemView.findViewById(ViewIds.tv_title);
            titleView.setText(spu.getName() + "\uff1a");
            Context context = this.context;
            List<SpuItem> data = spu.getData();
            // A new option adapter is made on every bind. Selection state lives on the SpuItem
            // objects, so it survives rebinding.
            SpuItemAdapter itemAdapter = new SpuItemAdapter(context, data);
            RecyclerView itemList = (RecyclerView) p0.itemView.findViewById(ViewIds.rv_spu_item);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            itemList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            itemList = (RecyclerView) p0.itemView.findViewById(ViewIds.rv_spu_item);
            itemList.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new SpuItemClickListener(this, p0, itemAdapter));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_spu_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return this.spuList.size();
    }
}
