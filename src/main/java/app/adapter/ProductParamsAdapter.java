/*
 * Lists product properties as label-and-value rows in item_product_params cells. Each row's label
 * is the property's name when it has one and its key otherwise, followed by a full-width colon.
 * The value is shown as is in both cases.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.PropertiesItem;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ProductParamsAdapter extends HeaderFooterAdapter {

    /**
     * Kept by reference from the constructor; its size is the data count.
     */
    private final List<PropertiesItem> properties;

    public ProductParamsAdapter(Context mContext, List<PropertiesItem> list) {
        super(mContext);
        this.properties = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            PropertiesItem item = properties.get(position);
            // A null or empty name falls back to the key. For example, name "Color" with value
            // "Red" gives "Color：" and "Red", while an empty name with key "color" gives "color：".
            if (!TextUtils.isEmpty(item.getName())) {
                ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_property)).setText(item.getName() + "：");
                ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_value)).setText(item.getValue());
            } else {
                ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_property)).setText(item.getKey() + "：");
                ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_value)).setText(item.getValue());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_params, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return properties.size();
    }
}
