/*
 * Opens HomeActivity on a chosen section by putting a FragmentId under OPEN_FRAGMENT in the
 * caller's bundle, plus either the feed url or an initial schedule tab. It then starts the
 * activity through ActivitiesNavigator.
 */
package com.selvoro.core.navigation.navigator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvoro.home.HomeActivity
import com.selvoro.core.navigation.utils.RegexUtils

internal object FragmentsNavigator {

    private const val SCHEDULE_WEB_URL = "https://sports.example/agenda/"

    /**
     * Modifies the given bundle and returns the same instance, and callers ignore the result.
     */
    private fun addFragmentId(bundle: Bundle, fragId: FragmentId, context: Context): Bundle {
        bundle.putParcelable("OPEN_FRAGMENT", fragId)
        return bundle
    }

    fun startFeedFragment(uri: String, params: Bundle = bundleOf(), context: Context) {
        val intent = Intent(context, HomeActivity::class.java)
        // This is an exact string match, so the schedule page without its trailing slash or with a
        // query string goes to the feed branch instead.
        if (uri == SCHEDULE_WEB_URL) {
            addFragmentId(params, FragmentId.SCHEDULE_FRAGMENT, context)
        } else {
            addFragmentId(params, FragmentId.FEED_FRAGMENT, context)
            params.putString("feedUrl", uri)
        }
        intent.putExtras(params)

        ActivitiesNavigator.startActivity(
            context = context,
            intent = intent,
            params = params,
        )
    }

    fun startScheduleFragment(uri: String, params: Bundle = bundleOf(), context: Context, regexUtils: RegexUtils) {
        val intent = Intent(context, HomeActivity::class.java)
        // The championship check runs first. If neither check matches, no tab is set and any
        // FRAGMENT_INITIAL_TAB already in params is kept.
        if (regexUtils.isScheduleChampionshipTab(uri)) {
            params.putString("FRAGMENT_INITIAL_TAB", "/agenda/todos")
        } else if (regexUtils.isScheduleForYouTab(uri)) {
            params.putString("FRAGMENT_INITIAL_TAB", "/agenda/pravoce")
        }

        addFragmentId(params, FragmentId.SCHEDULE_FRAGMENT, context)
        intent.putExtras(params)

        ActivitiesNavigator.startActivity(
            context = context,
            intent = intent,
            params = params,
        )
    }
}
