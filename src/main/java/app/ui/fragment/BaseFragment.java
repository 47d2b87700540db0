package app.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.holder.DisposableManager;

public class BaseFragment extends Fragment {
    private DisposableManager rxManager = DisposableManager.Companion.getInstance();
    protected Context context;
    protected Context mContext;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }


    public <T extends View> T getCachedView(int id) {
        return requireView().findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A tab replaced on a living screen disposes only its own request; the screen's go with it.
        if (!isRemoving()) {
            rxManager.disposeAll(getActivity());
        }
    }
}
