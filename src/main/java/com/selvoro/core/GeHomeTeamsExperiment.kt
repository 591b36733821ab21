package com.selvoro.core

import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.globoabmanager.BaseGloboAb
import com.selvoro.core.globoabmanager.GloboAbManager

class GeHomeTeamsExperiment(
    private val featureByIdManager: GloboAbManager
) : BaseGloboAb(EXPERIMENT) {

    /**
     * The alternative the A/B manager chose for this experiment, control while none is stored.
     */
    fun getActualAlternative(): String =
        featureByIdManager.getExperiment(EXPERIMENT)?.alternative ?: HOME_TEAMS_CONTROL

    @get:JvmName("actualAlternative")
    val actualAlternative: String
        get() = getActualAlternative()

    override fun impression(alternative: String) = super.impression(alternative)

    override fun conversion(alternative: String) = super.conversion(alternative)

    companion object {
        const val EXPERIMENT = "ge-app-android-home-times-concept"
        const val HOME_TEAMS_CONTROL = "home-time-control"

        /** Type of the editoria whose feed is shown; the experiment counts only team feeds. */
        var editoriaType: EntityType? = null
    }
}
