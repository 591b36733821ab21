/*
 * Keeps at most one player fragment per activity, found by a fixed tag and laid over the
 * activity's content view. createPlayerFragment first checks for an existing one. It then packs
 * the metadata, theme, minimized flag and optional bottom navigation id into the arguments and
 * adds the fragment synchronously. removeAllPlayerFragments finds each activity's instance by the
 * same tag and removes it. Both the duplicate check and removal depend on add and lookup sharing
 * that tag.
 */
package com.selvoro.audiopubplayer.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme

internal object AlroTorPlayerFragmentFactory {
    fun createPlayerFragment(
        activity: FragmentActivity,
        playerMetadata: AlroTorPlayerMetadata,
        theme: AlroTorTheme,
        bottomNavigationViewResId: Int?,
        isCreatePlayerMinimized: Boolean
    ) {
        // Returning here stops a second player stacking in the same activity; because adds commit
        // immediately, a fragment added by an earlier call is already findable.
        if (hasPlayerFragmentAdded(activity)) {
            return
        }
        AlroTorPlayerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("PLAYER_META_DATA", playerMetadata)
                putSerializable("AUDIO_PUB_THEME", theme)
                putBoolean("IS_CREATE_PLAYER_MINIMIZED", isCreatePlayerMinimized)

                // The key is written only for a non-null id, so the fragment sees a missing key
                // rather than a placeholder value.
                bottomNavigationViewResId?.let {
                    putInt(
                        "BOTTOM_NAVIGATION_VIEW",
                        it
                    )
                }
            }
        }.also {
            addFragment(activity, it)
        }
    }

    fun removeAllPlayerFragments(activities: List<FragmentActivity>) {
        activities.forEach { fragmentActivity ->
            getPlayerFragmentInstance(fragmentActivity)?.also { baseFragment ->
                removePlayerFragment(fragmentActivity, baseFragment)
            }
        }
    }

    fun getPlayerFragmentInstance(activity: FragmentActivity): AlroTorPlayerFragment? {
        val fragment =
            activity.supportFragmentManager.findFragmentByTag(AUDIO_PUB_PLAYER_FRAGMENT_TAG)
        // A fragment under this tag that is of another type yields null, so it is neither reused
        // nor removed.
        if (fragment is AlroTorPlayerFragment)
            return fragment
        return null
    }

    fun hasPlayerFragmentAdded(activity: FragmentActivity): Boolean =
        getPlayerFragmentInstance(activity) != null

    private fun addFragment(
        activity: FragmentActivity,
        alroTorPlayerFragment: AlroTorPlayerFragment
    ) {
        // Adding to android.R.id.content places the player over the whole content area; committing
        // now lets the tag lookup see it at once and avoids an exception after state save, at the
        // cost of the change possibly not surviving a restore.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, alroTorPlayerFragment, AUDIO_PUB_PLAYER_FRAGMENT_TAG)
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .commitNowAllowingStateLoss()
    }

    private fun removePlayerFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commitNowAllowingStateLoss()
    }
}

/**
 * Shared by add and lookup, so changing it in one place alone breaks the duplicate check and
 * removal.
 */
internal const val AUDIO_PUB_PLAYER_FRAGMENT_TAG = "AlroTorPlayerFragment"
