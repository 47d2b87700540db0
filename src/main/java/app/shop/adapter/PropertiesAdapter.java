/*
 * Shows name and value pairs from a list of PropertiesItem as rows inflated from
 * item_screen_params_lm. Each bind writes the name with a full-width colon into tv_property and
 * the value into tv_value. HeaderFooterAdapter drives creation, binding and counting through the
 * overridden methods.
 */
package app.shop.adapter;

import android.content.Context;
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

public final class PropertiesAdapter extends HeaderFooterAdapter {
    
    /**
     * final only fixes which list is used; its contents can still change, and each count and bind
     * reads them again.
     */
    private final List<PropertiesItem> items;
    
    
    public PropertiesAdapter(Context mContext, List<PropertiesItem> list) {
        super(mContext);
        items = list;
        
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            PropertiesItem  item = items.get(position);
            
            View  itemView = p0.itemView;
            
            TextView  propertyView = (TextView)itemView.findViewById(CartResIds.tv_property);
            // For the name Size this shows "Size：", while the value goes into its own view.
            propertyView.setText(item.getName()+"：");
            itemView = p0.itemView;
            TextView  valueView = (TextView)itemView.findViewById(CartResIds.tv_value);
            valueView.setText(item.getValue());
        }
    }
    
    
    @Override
    public RecyclerView.ViewHolder  onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever viewType is passed.
        View  itemView = LayoutInflater.from(context).inflate(LayoutIds.item_screen_params_lm, parent, false);
        return new ItemViewHolder(itemView);
    }
    
    @Override
    public int getDataCount() {
        return items.size();
    }
}
