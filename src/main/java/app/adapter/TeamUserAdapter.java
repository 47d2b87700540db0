/*
 * Lists team members in a RecyclerView, each row showing an avatar, name, position, design fee and
 * favoured style. Row creation and counting go through the HeaderFooterAdapter hooks.
 * onBindViewHolder fills only ItemViewHolder rows and reads the users list directly by position.
 * The list is final and has no setter, so callers update content by changing the list they passed
 * in and notifying the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HeaderFooterAdapter;
import app.base2.ViewIds;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.store.TeamUser;
import cn.belreren.cm.widget.ItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeamUserAdapter extends HeaderFooterAdapter {

    private final List<TeamUser> users;

    public TeamUserAdapter(Context mContext, List<TeamUser> list) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(list, "list");
        users = list;
    }

    @Override
    public int getDataCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_team, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…item_team, parent, false)");
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        if (p0 instanceof ItemViewHolder) {
            TeamUser user = users.get(position);
            // The avatar uses ImageLoader's user-icon loader, unlike the other pictures in these
            // adapters, which use loadImage or loadThumbnail.
            ImageLoader.loadUserIcon(p0.itemView.findViewById(ViewIds.iv_pic), user.getIcoPath());
            TextView textView = p0.itemView.findViewById(ViewIds.tv_user_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "p0.itemView.tv_user_name");
            textView.setText(user.getName());
            TextView occupation = p0.itemView.findViewById(ViewIds.tv_user_occupation);
            Intrinsics.checkExpressionValueIsNotNull(occupation, "p0.itemView.tv_user_occupation");
            occupation.setText(user.getPosition());
            TextView fee = p0.itemView.findViewById(ViewIds.tv_user_fee);
            Intrinsics.checkExpressionValueIsNotNull(fee, "p0.itemView.tv_user_fee");
            // Fee and style get fixed label prefixes. The values are concatenated as returned, so
            // a null value shows as the text "null".
            fee.setText("设计费：" + user.getDesignCost());
            TextView style = p0.itemView.findViewById(ViewIds.tv_user_style);
            Intrinsics.checkExpressionValueIsNotNull(style, "p0.itemView.tv_user_style");
            style.setText("擅长风格：" + user.getBeGoodAtStyle());
        }
    }
}
