/*
 * Shows an article page in a MultiContentFragment and reacts to what the page reports. onCreate
 * builds the fragment once, with the url from the intent, the user's GloboId and an ad loader, and
 * registers this activity as its listener; the fragment then calls the overrides. Link and video
 * taps go to the view model for navigation, and podcast taps start a player kept in podcastPlayer.
 * Scroll deltas feed the view model's scroll count, and the other callbacks are left empty.
 */
package com.selvoro.multicontent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ads.AdRequest2
import com.dortavik.commercial.Commercial
import com.dortavik.multicontent.MultiContentFavActionStatus
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.MultiContentPageInfo
import com.dortavik.multicontent.core.util.player.PlayerEventActions
import com.dortavik.multicontent.data.entity.ApiRawPostCommercial
import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.presentation.fragment.MultiContentFragment
import com.selvoro.audiopubplayer.AlroTorPlayer
import com.selvoro.audiopubplayer.model.AlroTorPlayerGaCdProvider
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastBackstage
import com.selvoro.multicontent.databinding.ActivityMulticontentBinding
import com.selvoro.navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The article screen the navigator opens by name: it shows the page of the url it is given in a
 * MultiContentFragment and answers the page's events (links, videos, podcasts, scrolling).
 */
class MultiContentActivity : AppCompatActivity(), MultiContentListener {

    /**
     * Obtained from Koin lazily, on first use.
     */
    private val viewModel: MulticontentViewModel by viewModel()
    private lateinit var binding: ActivityMulticontentBinding
    /**
     * Built on the first podcast tap and reused for later ones while the activity lives.
     */
    private var podcastPlayer: AlroTorPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMulticontentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager brings the fragment back, so the fragment is built
        // and added only on the first creation.
        if (savedInstanceState == null) {
            val url = intent.getStringExtra(Navigator.Companion.BundlePost.EXTRA_URL).orEmpty()
            // Empty when no user is logged in; the same value goes to both the ad factory and the
            // fragment.
            val globoId = GloboIdManager.getGloboIdUser(this)?.globoID.orEmpty()
            val bannerFactory = Commercial.createStandardAdFactory(this, globoId)
            // The ad callback forwards its five arguments unchanged to the single banner factory
            // made above.
            val fragment = MultiContentFragment.newInstance(
                url = url,
                multiContentListener = this,
                loadBanner = AdRequest2 { account, unit, target, onFailed, onLoaded ->
                    bannerFactory(account, unit, target, onFailed, onLoaded)
                },
                multicontentRemoteConfigKeys = emptyMap(),
                globoId = globoId
            )
            supportFragmentManager.beginTransaction()
                .replace(binding.multicontentContainer.id, fragment)
                .commit()
        }
    }

    override fun onBlocksLoaded(blocks: List<GenericItem>) {}

    override fun onSummaryClicked() {}

    /**
     * A link the page asks to open outside goes to whatever app handles ACTION_VIEW; any other
     * link is navigated by the view model.
     */
    override fun onUrlClicked(url: String, openInBrowser: Boolean) {
        if (openInBrowser) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            viewModel.goToUrl(url)
        }
    }

    override fun onPageInfoInfoReady(pageInfo: MultiContentPageInfo) {}

    override fun onPlayPodcast(podcast: PodcastBackstage.PodcastBackstageData) {
        // A podcast without an audio url is ignored.
        val audioUrl = podcast.audioUrl ?: return
        val player = podcastPlayer ?: AlroTorPlayer.Builder().applicationContext(applicationContext).build()
            .also { podcastPlayer = it }
        // Called on every tap, for a reused player as well as a new one.
        player.recreateView(this)
        val userId = GloboIdManager.getGloboIdUser(this)?.globoID.orEmpty()
        // Duration comes in seconds and goes out in milliseconds: 95.5 becomes 95500, and a
        // missing duration becomes 0. An empty user id selects the anonymous provider, and any
        // other id selects the logged-in one.
        player.createPlayer(
            AlroTorPlayerMetadata(
                productColor = podcast.productColor,
                artworkURL = podcast.artworkUrl.orEmpty(),
                audioURL = audioUrl,
                durationMilliseconds = ((podcast.duration ?: 0.0) * 1000).toInt(),
                episodeTitle = podcast.episodeTitle.orEmpty(),
                programTitle = podcast.podcastTitle.orEmpty(),
                shareURL = podcast.shareUrl,
                productName = podcast.platform.orEmpty(),
                gaCdProvider = if (userId.isEmpty()) AlroTorPlayerGaCdProvider.CD_PROVIDER_ANONYMOUS
                    else AlroTorPlayerGaCdProvider.CD_PROVIDER_CADUN,
                gaCdProviderUserCode = userId,
                ga4FirebaseAppId = "",
                ga4ApiSecret = "",
                ga4AppInstanceId = "",
                ga4UserId = userId,
                ga4SessionId = ""
            )
        )
        // The view is shown and playback started only after createPlayer has been given the
        // metadata.
        player.showPlayerView()
        player.play()
    }

    override fun onPlayVideo(id: Long, videoUrl: String, commercialData: ApiRawPostCommercial, isVertical: Boolean) {
        // VideoContentActivity reads the url back from the Navigator.EXTRA_VIDEO_ID_OR_URL key.
        viewModel.goToVideo(Bundle().apply {
            putString(Navigator.EXTRA_VIDEO_ID_OR_URL, videoUrl)
            putString(Navigator.Companion.BundlePost.EXTRA_VIDEO_ID, id.toString())
        })
    }

    override fun onError(exception: Exception) {}

    override fun onUnknowBlockFound(hasUnknownBlock: Boolean) {}

    override fun onAutoPlayEvents(event: PlayerEventActions) {}

    override fun onABExperimentPropertiesInfo(abExperimentalProperties: List<ABExperimentalProperties>) {}

    /**
     * Each scroll delta is passed on as it is.
     */
    override fun onVerticalScroll(dy: Int) {
        viewModel.updateScrollCount(dy)
    }

    override fun onFavoriteActionResponse(status: MultiContentFavActionStatus) {}
}
