package com.lorderel.CustomLib.framework;

import androidx.fragment.app.Fragment;

/**
 * Fragment hosted by a {@link BaseActivity}; the app's fragments and the helpers that take them
 * reach their activity through {@link #getBaseActivity()}.
 */
public class BaseFragment extends Fragment {

    /**
     * The hosting activity, or null while the fragment is not attached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
