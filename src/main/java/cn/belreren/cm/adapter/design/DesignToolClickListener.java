/*
 * Handles a tap on a tool or color button in DesignToolsAdapter: it picks the tapped model,
 * reports it with the position to the adapter's listener, and moves the selected highlight to the
 * tapped view. The adapter keeps the highlighted view as its anchor, so each tap clears the
 * previous anchor before marking the new one.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.design.DesignToolModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class DesignToolClickListener implements View.OnClickListener {
    final /* synthetic */ DesignToolsAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        // Without a listener, the tap does nothing, not even a highlight change.
        if (DesignToolsAdapter.getItemClickListener(this.holder.adapter) != null) {
            DesignToolModel model;
            // The adapter's type chooses the list: TYPE_TOOL reads the tool models, and any other
            // type reads the color models, both at the holder's current layout position.
            if (holder.adapter.getType() == DesignToolsAdapter.Companion.getTYPE_TOOL()) {
                List toolModels = DesignToolsAdapter.getToolModels(this.holder.adapter);
                if (toolModels == null) {
                    Intrinsics.throwNpe();
                }
                model = (DesignToolModel) toolModels.get(this.holder.getLayoutPosition());
            } else {
                List colorModels = DesignToolsAdapter.getColorModels(this.holder.adapter);
                if (colorModels == null) {
                    Intrinsics.throwNpe();
                }
                model = (DesignToolModel) colorModels.get(this.holder.getLayoutPosition());
            }
            DesignToolsAdapter.DesignToolClickListener itemClickListener = DesignToolsAdapter.getItemClickListener(this.holder.adapter);
            if (itemClickListener == null) {
                Intrinsics.throwNpe();
            }
            itemClickListener.onItemClick(this.holder.getLayoutPosition(), model);
            // Example: tapping item 2 and then item 5 resets item 2's view to circle_gray and
            // marks item 5's view. Tapping the same view twice resets it and marks it again, so it
            // stays selected.
            if (DesignToolsAdapter.getAnchorView(this.holder.adapter) != null) {
                View anchorView = DesignToolsAdapter.getAnchorView(this.holder.adapter);
                if (anchorView == null) {
                    Intrinsics.throwNpe();
                }
                anchorView.setBackgroundResource(R.drawable.circle_gray);
            }
            v.setBackgroundResource(R.drawable.circle_gray_select);
            DesignToolsAdapter.setAnchorView(this.holder.adapter, v);
        }
    }

    DesignToolClickListener(DesignToolsAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
