/*
 * Displays product parameters as label and value rows in a RecyclerView built on
 * HeaderFooterAdapter, one row per PropertiesItem in the list given to the constructor. Each row
 * inflates the params layout inside an ItemViewHolder. Binding writes a label into one text view
 * and the item's value into the other.
 */
package app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.lm.bean.product.PropertiesItem;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class PropertyAdapter extends HeaderFooterAdapter {
    private final List<PropertiesItem> properties;

    public PropertyAdapter(Context mContext, List<PropertiesItem> list) {
        super(mContext);
        this.properties = list;

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder p0, int p1) {
        // p1 indexes properties directly. Holders other than ItemViewHolder are skipped.
        if (p0 instanceof ItemViewHolder) {
            PropertiesItem propertiesItem = (PropertiesItem) this.properties.get(p1);
            TextView textView;
            // Label with the name, falling back to the key when the name is empty
            if (!TextUtils.isEmpty(propertiesItem.getName())) {
                View itemView = p0.itemView;
                textView = (TextView) itemView.findViewById(CartResIds.tv_property);
                // The label always ends with a full-width colon, e.g. name Weight gives Weight：.
                textView.setText(propertiesItem.getName() + "：");
                itemView = p0.itemView;
                textView = (TextView) itemView.findViewById(CartResIds.tv_value);
                textView.setText(propertiesItem.getValue());
                return;
            }
            // Reached only when the name is null or empty, so the key takes its place. For
            // example, key color with an empty name shows color：, and the value is written the
            // same way as above.
            View itemView = p0.itemView;
            textView = (TextView) itemView.findViewById(CartResIds.tv_property);
            textView.setText(propertiesItem.getKey() + "：");
            itemView = p0.itemView;
            textView = (TextView) itemView.findViewById(CartResIds.tv_value);
            textView.setText(propertiesItem.getValue());
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup p0, int p1) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_product_params_lm, p0, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        // Row count is the property list size. The list is never copied, so later changes to it
        // show up on the next count and bind.
        return this.properties.size();
    }
}
