/*
 * Displays the images of a process detail as a list of pictures, one item_process_pic cell per
 * image path. The constructor keeps the given list by reference, and getDataCount reports its
 * current size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.todecorate.ProcessDeatailBean;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class ProcessPicAdapter extends HeaderFooterAdapter {

    private final List<ProcessDeatailBean.ImgBean> images;

    public ProcessPicAdapter(Context mContext, List<ProcessDeatailBean.ImgBean> list) {
        super(mContext);
        this.images = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Tags the item view with its bound position, replacing any tag from an earlier
            // binding of the same recycled view.
            holder.itemView.setTag(position);
            ProcessDeatailBean.ImgBean bean = images.get(position);
            // The path is passed unchanged; unlike the product picture adapters, no suffix is
            // applied.
            ImageLoader.load((ImageView) holder.itemView.findViewById(app.base2.ViewIds.iv_process_pic), bean.getImgPath());
        }
    }

    @Override
    public int getDataCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_process_pic, parent, false);
        return new ItemViewHolder(view);
    }
}
