package com.selvoro.globoshortz.player;

import androidx.fragment.app.Fragment;

/**
 * Gives access to the current fragment.
 */
public interface FragmentProvider {
    /**
     * Each call may return a different fragment as the current one changes.
     */
    Fragment getFragment();
}
