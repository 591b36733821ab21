/*
 * Holds player state as Compose states and sends commands to the player UI through three conflated
 * channels, each exposed as a flow. configurePlayer builds a fresh PlayerInitialize from the
 * current videoId and glbId. It takes environment, ads, metrics, settings and plugins from the
 * lazily built default, then sends the result. updateGloboId fills in a missing id once and
 * reconfigures. Media and error actions are forwarded through the same channel-to-flow path.
 */
package com.selvoro.player.fragment.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.player.model.PlayerErrorActions
import com.selvoro.player.model.PlayerErrorType
import com.selvoro.player.model.PlayerInitialize
import com.selvoro.player.model.PlayerMediaControlActions
import com.selvoro.player.model.getErrorType
import com.selvoro.player.plugins.BackPlugin
import com.selvoro.player.plugins.MutePlugin
import com.selvoro.player.plugins.SharePlugin
import io.meltaria.player.plugin.control.NerdStatsPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class BasePlayerViewModel : ViewModel() {

    /**
     * Read by configurePlayer for the source, so it must hold the video to play before that call.
     */
    val videoId = mutableStateOf("")

    /**
     * While null or blank, updateGloboId accepts a new id.
     */
    val glbId = mutableStateOf<String?>(null)

    /**
     * Cleared at the start of every configurePlayer and set by setPlayerError.
     */
    val videoError = mutableStateOf<PlayerErrorType?>(null)

    val unit = mutableStateOf(AD_UNIT_DEFAULT_VALUE)

    private val isDestroyPlayer: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * hideControls sets this to true and showControls sets it to false.
     */
    val fullscreen = mutableStateOf(false)

    /**
     * Built on first read only, so its source and globoId are fixed at that moment.
     * configurePlayer therefore reads the ids from current state and copies only the other
     * sections from here.
     */
    open val pInitialize: PlayerInitialize by lazy {
        PlayerInitialize {
            video {
                source = videoId.value
                environment = "test"
                globoId = glbId.value
            }
            playerAds {
                isDisabledAds = true
                cmsId = "11413"
                accountId = "95377733"
                unit = "tvg_Gshow/Outros"
            }
            gaMetrics {
                apiSecret = API_SECRET_QA
                appInstanceId = APP_INSTANCE_ID_QA
                firebaseAppId = FIREBASE_APP_ID_QA
                userId = USER_ID_QA
            }
            plugin(BackPlugin.entry)
            plugin(MutePlugin.entry)
            plugin(SharePlugin.entry)
            plugin(NerdStatsPlugin.entry)
        }
    }

    /**
     * CONFLATED keeps only the newest unread value, and send never suspends. If configurePlayer
     * runs twice before the UI collects, only the second configuration arrives. receiveAsFlow
     * gives each value to a single collector.
     */
    private val _pConfiguration = Channel<PlayerInitialize>(Channel.CONFLATED)
    val pConfiguration = _pConfiguration.receiveAsFlow()

    private val _pMediaControlActions = Channel<PlayerMediaControlActions>(Channel.CONFLATED)
    val pMediaControlActions = _pMediaControlActions.receiveAsFlow()

    private val _pErrorSidingActions = Channel<PlayerErrorActions>(Channel.CONFLATED)
    val pErrorSidingActions = _pErrorSidingActions.receiveAsFlow()

    /**
     * Returns the launched Job. Clearing the error first lets the UI leave its error state before
     * the new configuration is delivered.
     */
    fun configurePlayer() = viewModelScope.launch{
        videoError.value = null

        PlayerInitialize {
            video {
                source = videoId.value
                environment = pInitialize.video.environment
                globoId = glbId.value
            }
            gaMetrics = pInitialize.gaMetrics
            playerAds = pInitialize.playerAds
            settings = pInitialize.settings
            // The new instance receives the same plugin entries that were registered in the
            // default.
            plugins.addAll(pInitialize.plugins)
        }.let {
            _pConfiguration.send(it)
        }
    }

    /**
     * Because the channel is conflated, rapid actions collapse to the last one not yet collected.
     */
    fun sendPlayerActions(action: PlayerMediaControlActions) =
        viewModelScope.launch {
            _pMediaControlActions.send(action)
        }

    fun sendErrorActions(errorActions: PlayerErrorActions) =
        viewModelScope.launch {
            _pErrorSidingActions.send(errorActions)
        }

    fun showControls() {
        fullscreen.value = false
    }

    fun hideControls() {
        fullscreen.value = true
    }

    fun setPlayerError(errorCode: String){
        this.videoError.value = errorCode.getErrorType()
    }

    fun updateGloboId(globoId: String){
        // Only the first non-blank id triggers a reconfiguration. With glbId null, "abc" is stored
        // and configurePlayer runs. A later "xyz" is ignored.
        if(this.glbId.value.isNullOrBlank()) {
            this.glbId.value = globoId
            this.configurePlayer()
        }
    }

    companion object{
        const val AD_UNIT_DEFAULT_VALUE = "globocom.teste"
        const val AD_CUSTOM_DATA_KEY = "gcom.teste"
        const val USER_ID_QA = "YOUR_USER_ID"
        const val API_SECRET_QA = "YOUR_API_SECRET"
        const val APP_INSTANCE_ID_QA = "YOUR_APP_INSTANCE_ID"
        const val FIREBASE_APP_ID_QA = "YOUR_FIREBASE_APP_ID"
    }

}
