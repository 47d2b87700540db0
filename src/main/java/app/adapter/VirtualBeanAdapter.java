/*
 * Binds virtual-reality design entries into item_vitual_reality_adapter rows with a title, a
 * one-line description and a cover image. Each bound row's view is tagged with its position as an
 * Integer, and the position field records the most recently bound row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.virtual.VirtualBean;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class VirtualBeanAdapter extends HeaderFooterAdapter {

    /**
     * This is overwritten on each bind, so it follows the last row RecyclerView bound, not a
     * selected or visible row.
     */
    private int position;

    public VirtualBeanAdapter(Context mContext, List<VirtualBean.ListBean> list) {
        super(mContext);
        this.virtualList = list;
    }

    private final List<VirtualBean.ListBean> virtualList;

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            View itemView = holder.itemView;
            // The Integer tag gives any code holding only the row view the position it had at bind
            // time.
            itemView.setTag(Integer.valueOf(position));
            VirtualBean.ListBean bean = this.virtualList.get(position);
            this.position = position;
            TextView textView = (TextView) holder.itemView.findViewById(ViewIds.tv_virtual_title);
            textView.setText(bean.getVrTitle());
            textView = (TextView) holder.itemView.findViewById(ViewIds.tv_virtual_desc);
            // The separators differ, " | " then "  | ". With style Modern, apartment 2R, area 90
            // and cost 15, the text reads "Modern | 2R  | 90平米  | 全包15万".
            StringBuilder desc = new StringBuilder();
            desc.append(bean.getStyle());
            desc.append(" | ");
            desc.append(bean.getApartment());
            desc.append("  | ");
            desc.append(bean.getArea());
            desc.append("平米  | 全包");
            desc.append(bean.getCost());
            desc.append("万");
            textView.setText(desc.toString());
            ImageLoader.displayImage((ImageView) holder.itemView.findViewById(ViewIds.iv_pic), bean.getCover());
        }
    }

    @Override
    public int getDataCount() {
        return virtualList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_vitual_reality_adapter, parent, false);
        return new ItemViewHolder(view);
    }
}
