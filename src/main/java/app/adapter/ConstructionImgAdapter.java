/*
 * Displays construction photos as RecyclerView rows, each loading one ConstructionImg's image path
 * into the row's product picture view. Count and row creation go through the HeaderFooterAdapter
 * hooks, and setImages swaps the list that the bind step reads.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import app.base2.ViewIds;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.store.ConstructionImg;
import cn.belreren.cm.widget.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConstructionImgAdapter extends HeaderFooterAdapter {
    /**
     * Indexed directly by bind position. When setImages replaces it, the adapter needs a notify
     * call so that the count it reports matches the rows shown.
     */
    private List<ConstructionImg> images;

    public ConstructionImgAdapter(Context mContext, List<ConstructionImg> list) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");
        images = list;
    }

    @Override
    public int getDataCount() {
        return images.size();
    }

    public final void setImages(List<ConstructionImg> images) {
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_pic, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…oduct_pic, parent, false)");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // Other holder types are skipped, so only item rows receive an image.
        if (p0 instanceof ItemViewHolder) {
            ConstructionImg image = images.get(position);
            ImageLoader.loadImage(p0.itemView.findViewById(ViewIds.iv_product_pic), image.getImgPath());
        }
    }
}
