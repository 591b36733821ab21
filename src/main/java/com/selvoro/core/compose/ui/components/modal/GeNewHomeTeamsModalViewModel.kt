/*
 * Builds the video address for a team-themed modal from the user's heart team. The team slug is
 * fixed when the view model is created and mapped once to a video path. `videoUrl` joins that path
 * to a base address that is read from Firebase Remote Config each time it is accessed, so a
 * refreshed config value is picked up without rebuilding the view model.
 */
package com.selvoro.core.compose.ui.components.modal

import androidx.lifecycle.ViewModel
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.KoinComponent
import org.koin.core.inject

class GeNewHomeTeamsModalViewModel (
    heartTeam: Team?,
) : ViewModel(), KoinComponent {

    companion object {

        const val MYTEAM_MODAL_BASE_URL = "myteam_modal_base_url"

    }

    /**
     * Injected lazily through Koin, so a `FirebaseRemoteConfig` binding must be registered before
     * `videoUrl` is first read.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig by inject()

    val teamSlug: String = heartTeam?.slug ?: ""

    /**
     * Only the listed slugs get their own video. A null team, whose slug falls back to "", and any
     * unknown slug both map to "/default.mp4"; for example "bahia" gives "/bahia.mp4".
     */
    val teamUrl: String = when (teamSlug) {
        "cruzeiro" -> "/cruzeiro.mp4"
        "fluminense" -> "/fluminense.mp4"
        "corinthians" -> "/corinthians.mp4"
        "gremio" -> "/gremio.mp4"
        "santos" -> "/santos.mp4"
        "athletico-pr" -> "/athletico-pr.mp4"
        "bahia" -> "/bahia.mp4"
        "sport" -> "/sport.mp4"
        "vasco" -> "/vasco.mp4"
        "sao-paulo" -> "/sao-paulo.mp4"
        "palmeiras" -> "/palmeiras.mp4"
        "atletico-mg" -> "/atletico-mg.mp4"
        "internacional" -> "/internacional.mp4"
        "flamengo" -> "/flamengo.mp4"
        "botafogo" -> "/botafogo.mp4"

        else -> {
            "/default.mp4"
        }
    }

    /**
     * A custom getter with no stored value, so each read concatenates the current remote base with
     * `teamUrl`; if the base is B, "santos" yields B + "/santos.mp4".
     */
    val videoUrl: String
        get() = firebaseRemoteConfig.getString(MYTEAM_MODAL_BASE_URL) +
            teamUrl
}
