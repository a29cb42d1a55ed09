package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Fragment that inflates the layout named by {@link #layoutResID()}; hosts may ask it to handle back. */
public abstract class LayoutBaseFragment extends Fragment {

    protected abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutResID(), container, false);
    }

    /** @return true when this fragment consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    protected FragmentActivity getHostActivity() {
        return getActivity();
    }
}
