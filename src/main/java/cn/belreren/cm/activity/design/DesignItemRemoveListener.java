/*
 * Deletes a scene from the design activity's list when its delete button is tapped, then tells the
 * list adapter so the grid redraws.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.adapter.design.SelectSceneAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DesignItemRemoveListener implements SelectSceneAdapter.DeleteClickListener {
        final /* synthetic */ DesignActivity activity;

        DesignItemRemoveListener(DesignActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDeleteClick(View view, int position) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // The list is fetched from the activity on each call, so this edits the same list the
            // adapter shows; remove throws IndexOutOfBoundsException for a position outside it,
            // such as -1.
            List scenes = DesignActivity.getScenes(this.activity);
            if (scenes == null) {
                Intrinsics.throwNpe();
            }
            scenes.remove(position);
            RecyclerView.Adapter adapter = DesignActivity.getSelectProductAdapter(this.activity);
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            // First the one row is removed; the full refresh that follows rebinds the rest, since
            // later rows shift down: deleting index 1 of three scenes moves old index 2 to index
            // 1.
            adapter.notifyItemRemoved(position);
            adapter = DesignActivity.getSelectProductAdapter(this.activity);
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            adapter.notifyDataSetChanged();
        }
    }
