/*
 * Turns a tap on a role row into a bind request. The row's adapter position indexes characters,
 * and that entry's id plus the position itself go to SelectRoleActivity.bindRole.
 */
package cn.belreren.cm.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.store.CharacterData;

import java.util.List;

final class RoleItemClickListener implements View.OnClickListener {
    final SelectRoleActivity activity;
    final List characters;

    RoleItemClickListener(SelectRoleActivity selectRoleActivity, List list) {
        this.activity = selectRoleActivity;
        this.characters = list;
    }

    @Override
    public final void onClick(View view) {
        // characters must line up with the rows of rv_select; position -1 from an unbound view
        // makes get fail.
        int f2 = ((RecyclerView) this.activity.findCachedView(ViewIds.rv_select)).getChildAdapterPosition(view);
        Log.e("abc", String.valueOf(((CharacterData) this.characters.get(f2)).getId()));
        SelectRoleActivity.bindRole(this.activity, ((CharacterData) this.characters.get(f2)).getId(), f2);
    }
}
