package cn.belreren.cm.activity.design;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class SaveListScrollStateListener extends RecyclerView.OnScrollListener {
    final DesignSaveProjectListActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle resumes Glide's requests; every other state pauses them. A null context skips the
        // call, and exceptions are printed rather than thrown out of the listener.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                if (this.activity.getContext() != null) {
                    Glide.with(this.activity.getContext()).resumeRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (this.activity.getContext() != null) {
                    Glide.with(this.activity.getContext()).pauseRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    SaveListScrollStateListener(DesignSaveProjectListActivity activity) {
        this.activity = activity;
    }
}
