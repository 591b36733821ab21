/*
 * Declares the survey contract: suspend calls for finding, showing and refreshing an eligible
 * survey on screen and account events, plus plain calls for session, property, counter and button
 * hooks.
 */
package com.selvoro.core.survey

interface SurveyManager {
    suspend fun retrieveEligibleSurvey(screen: String? = null)

    suspend fun onHomeCreate(screen: String)

    suspend fun onHomeTeamsCreate(screen: String)

    suspend fun retrieveEligibleSurveyHomeTeams(screen: String)

    suspend fun displaySurvey()

    suspend fun onLogin()

    suspend fun onLogout()

    suspend fun onPreferenceChange()

    fun onNewSession()

    /**
     * Overloaded for String and Float values, so the caller's static value type picks the
     * overload.
     */
    fun setProperty(
        key: String,
        value: String,
    )

    fun setProperty(
        key: String,
        value: Float,
    )

    fun hasEligibleSurvey(): Boolean

    fun registerEvaluateButtonView(screenName: String)

    fun resetCounters()
}
