package app.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.holder.DisposableManager;

public class BaseFragment extends Fragment {
    private DisposableManager rxManager = DisposableManager.Companion.getInstance();
    protected Context context;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxManager.disposeAll();
    }
}
