/*
 * Shows a list of decoration process entries, binding each entry's image, title and name into an
 * item_decoration_adapter cell. The list is stored by reference and exposed through getList, and
 * its size is the count reported by getDataCount.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.process.ProcessBean;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class DecorationAdapter extends HeaderFooterAdapter {

    /**
     * This is the same list passed to the constructor, not a copy; getDataCount reads its size on
     * each call.
     */
    private final List<ProcessBean.ListBean> list;

    public DecorationAdapter(Context mContext, List<ProcessBean.ListBean> list) {
        super(mContext);
        this.list = list;
    }

    public final List<ProcessBean.ListBean> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are not touched here.
        if (holder instanceof ItemViewHolder) {
            // The bound position is stored as the view's tag, overwriting any tag left from an
            // earlier binding of this recycled view.
            holder.itemView.setTag(position);
            ProcessBean.ListBean bean = list.get(position);
            ImageLoader.load((ImageView)holder.itemView.findViewById(app.base2.ViewIds.iv_pic),bean.getImgPath());
            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_name)).setText(bean.getTechnologyTitle());
            ((TextView) holder.itemView.findViewById(app.base2.ViewIds.tv_sat)).setText(bean.getTechnologyName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decoration_adapter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return list.size();
    }
}
