package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

<<<<<<< HEAD
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Fragment that inflates the layout named by {@link #layoutResID()}; hosts may ask it to handle back. */
public abstract class LayoutBaseFragment extends Fragment {

=======
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A fragment whose view is the layout it names.
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    @LayoutRes
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
    protected abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutResID(), container, false);
    }
<<<<<<< HEAD

    /** @return true when this fragment consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    protected FragmentActivity getHostActivity() {
        return getActivity();
    }
=======
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
}
