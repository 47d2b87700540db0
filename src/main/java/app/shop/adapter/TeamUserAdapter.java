/*
 * Binds team members into rows showing an avatar, name, position, design cost and style, one list
 * entry per position. The avatar goes through ImageLoader's avatar loader, the last two fields
 * appear after fixed label prefixes, and only ItemViewHolder rows are bound.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.ui.adapter.HeaderFooterAdapter;

import cn.belreren.base.image.ImageLoader;
import cn.belreren.lm.bean.store.TeamUser;
import cn.belreren.cm.widget.ItemViewHolder;

import java.util.List;

public final class TeamUserAdapter extends HeaderFooterAdapter {
    private final List<TeamUser> users;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_team_lm, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        if (p0 instanceof ItemViewHolder) {
            // Position indexes the caller's own users list directly, so entries added to it appear
            // only after the adapter is notified.
            TeamUser user = this.users.get(position);
            View itemView = p0.itemView;
            ImageLoader.loadAvatar((ImageView) itemView.findViewById(CartResIds.iv_pic), user.getIcoPath());
            itemView = p0.itemView;
            TextView text = (TextView) itemView.findViewById(CartResIds.tv_user_name);
            text.setText(user.getName());
            itemView = p0.itemView;
            text = (TextView) itemView.findViewById(CartResIds.tv_user_occupation);
            text.setText(user.getPosition());
            itemView = p0.itemView;
            text = (TextView) itemView.findViewById(CartResIds.tv_user_fee);
            // Label and value are joined by string concatenation, so a design cost of 300 shows as
            // the label followed directly by 300.
            text.setText("设计费：" + user.getDesignCost());
            itemView = p0.itemView;
            text = (TextView) itemView.findViewById(CartResIds.tv_user_style);
            text.setText("擅长风格：" + user.getBeGoodAtStyle());
        }

    }

    @Override
    public int getDataCount() {
        return this.users.size();
    }

    public TeamUserAdapter(Context mContext, List<TeamUser> list) {
        super(mContext);
        this.users = list;
    }
}
