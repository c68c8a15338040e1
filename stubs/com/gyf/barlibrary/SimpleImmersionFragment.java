package com.gyf.barlibrary;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for ImmersionBar's SimpleImmersionFragment: a Fragment that sets up its status bar
 * through initImmersionBar() once its activity exists, and again when it is shown.
 */
public abstract class SimpleImmersionFragment extends Fragment {
    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) initImmersionBar();
    }
}
