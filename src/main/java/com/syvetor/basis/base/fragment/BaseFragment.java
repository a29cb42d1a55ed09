package com.syvetor.basis.base.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    /** The activity this fragment is attached to (null when detached). */
    public Activity getHostActivity() {
        return getActivity();
    }

    /** Handles the back key; true when the fragment used it. */
    public boolean onBackPressed() {
        return false;
    }
}
