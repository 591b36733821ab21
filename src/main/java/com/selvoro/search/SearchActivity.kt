/*
 * Hosts the search screen. On creation it sets the layout and status-bar colour, records a GA4
 * screen view, reads the videos-tab remote-config flag and installs a SearchFragment configured
 * with that flag, then applies toolbar and theme settings. SearchEvents turns the fragment's
 * callbacks into navigation: video results open the video player with a bundle, while other
 * results, suggestions and explore items open their URL.
 */
package com.selvoro.search

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.core.BaseActivity
import com.selvoro.core.domain.entity.VideoCommercialData
import com.selvoro.core.utils.extensions.solveOverlapStatusBarApi35orGreater
import com.selvoro.search.domain.model.NativeSearch
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.model.SpeciesDomain
import com.selvoro.search.utils.SearchTracking
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

private const val ENABLE_VIDEOS_TAB_KEY = "enable_videos_tab"

class SearchActivity : BaseActivity(), KoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        solveOverlapStatusBarApi35orGreater(ContextCompat.getColor(this, com.selvoro.core.R.color.surface_neutral_lighter))

        searchTracking.searchScreenViewTrackingGA4()

        // Parsed from the assets but not handed to the fragment.
        val exploreItemList = Gson().fromJson(
            BufferedReader(InputStreamReader(assets.open("explore.json"))),
            ExploreItemList::class.java
        )

        // This one flag sets both the fragment's videos-tab option and its navigation mode: FOCUS
        // when enabled, STANDARD otherwise.
        val enableVideosTab = RemoteConfigHolder.instance.getBoolean(ENABLE_VIDEOS_TAB_KEY)

        setupView(
            SearchFragment.newInstance(
                this,
                "https://ge.news-portal.example",
                SearchEvents(),
                null,
                null,
                false,
                null,
                enableVideosTab,
                if (enableVideosTab) SearchNavigationMode.FOCUS else SearchNavigationMode.STANDARD
            )
        )

        activitySettings()
    }

    private fun activitySettings() {
        appToolbar.hideToolbar()

        // The world-cup style shows the toolbar's left button and applies the cup theme;
        // applyCodexTheme runs afterwards in every case.
        if (sharedPreferences.getStyleWorldCup()) {
            appToolbar.showToolbarLeftButton()
            cupTheme()
        }

        applyCodexTheme()
    }

    private fun setupView(fragment: Fragment) {
        // Replaces a fragment restored with the activity, which lost the events and options that
        // newInstance sets, so only one search screen is shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_container, fragment)
            .commit()
    }

    /**
     * Gson fills its data field from a top-level "data" array in the JSON.
     */
    data class ExploreItemList(val data: List<NativeSearch.ExploreItem>)

    /**
     * Koin resolves it lazily on first use, which is the screen-view call in onCreate.
     */
    private val searchTracking: SearchTracking by inject()

    /**
     * An inner class, so its handlers can call the activity's finish and navigateTo.
     */
    inner class SearchEvents : SearchUiEvents {
        override fun onSearchBackPressed() {
            finish()
        }

        override fun onSearchResultItemClick(post: SpeciesDomain) {
            if (post.type is SpeciesDomain.SpeciesType.Video) {
                // Video results get commercial data with empty ad fields and only the post URL,
                // while the post id goes into the bundle as the video id or URL.
                val data = VideoCommercialData(adAccountId = "", adCmsId = "", adCustomData = "", adUnit = "", videoUrl = post.url)

                val bundle = Bundle().apply {
                    putParcelable("postVideoCommercialData", data)
                    putString("EXTRA_VIDEO_ID_OR_URL", post.id)
                    putString("EXTRA_URl_ORIGIN", "busca | explorar")
                }

                navigateTo("com.selvoro.player.VideoContentActivity", bundle)
            } else {
                // Other results open their own URL, which is also passed as the origin extra.
                val bundle = bundleOf(
                    "EXTRA_URl_ORIGIN" to post.url
                )
                navigateTo(post.url, bundle)
            }
        }

        override fun onSearchSuggestionItemClick(searchDomain: SearchSuggestionDomain) {
            navigateTo(searchDomain.url)
        }

        override fun onExploreItemClick(url: String) {
            navigateTo(url)
        }
    }
}
