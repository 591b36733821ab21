package com.selvoro.appsplatform.main.transfermarket

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.zenvira.VoteState
import com.selvoro.appsplatform.main.PollManager
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import com.selvoro.navigation.Navigator
import com.selvoro.transfermarket.presentation.view.TransferMarketRoute
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The transfer market of the id or url the navigator passes, with the banner ad above the cards
 * and inside them. News and "know more" links open through the navigator; a thumb votes in the
 * transfer's poll; back closes the screen.
 */
class TransferMarketActivity : ComponentActivity() {

    private val navigator: Navigator by inject()
    private val pollManager: PollManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pollManager.init(this)
        val id = intent.extras?.getString("EXTRA_VIDEO_ID_OR_URL").orEmpty()
        setContent {
            TransferMarketRoute(
                id = id,
                onBackClick = { finish() },
                onKnowMoreClick = { url -> navigator.navigateTo(url) },
                onReadNewsClick = { url -> navigator.navigateTo(url) },
                onThumbClick = { thumb, pollUrl -> lifecycleScope.launch { pollManager.vote(thumb, pollUrl) } },
                voteState = pollManager.voteState,
                enabled = true,
                pollActivatedThumb = (pollManager.voteState as? VoteState.Result)?.thumbSelected ?: Thumb.NONE,
                topAdContent = adBannerLambda,
                boxAdContent = adBannerLambda,
            )
        }
    }
}
