package com.selvoro.feed

import android.os.Bundle
import com.selvoro.baseviews.BaseActivity
import com.selvoro.feed.databinding.ActivityFeedBinding
import com.selvoro.feed.extensions.newInstance
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.navigation.Navigator
import com.dortavik.feedcore.FeedFragment
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.StyledDomain
import timber.log.Timber

/**
 * The feed of the url the navigator passes (a team, a championship, an editorial section), built
 * as the home feed is. A tapped post opens through the navigator.
 */
class FeedActivity : BaseActivity(), FeedUiEvents {

    private lateinit var binding: ActivityFeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val feedUrl = intent.extras?.getString(Navigator.Companion.BundlePost.EXTRA_FEED_URL).orEmpty()
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.feedContainer.id,
                    FeedFragment.newInstance(
                        activity = this,
                        screenNameTag = ScreenNameTag.Feed(feedUrl),
                        tenantUri = feedUrl,
                        onCustomPostUrlClicked = { url -> navigateTo(url) },
                        firebaseRemoteConfig = firebaseRemoteConfig
                    )
                )
                .commit()
        }
    }

    override fun postClickEvent(post: Post, position: Int?) {
        post.url?.let { navigateTo(it) }
    }

    override fun postViewEvent(post: Post, position: Int) {}

    override fun getStyles(styleComponents: StyledDomain) {}

    override fun onVerticalScroll(dy: Int) {}

    /**
     * A failed feed load is logged; the feed keeps what it shows.
     */
    override fun onError(exception: Exception) {
        Timber.e(exception)
    }
}
