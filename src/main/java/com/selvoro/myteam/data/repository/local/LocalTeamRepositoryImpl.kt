/*
 * Stores the chosen team as Gson JSON under one SharedPreferences key and mirrors each choice to
 * an Urban Airship channel tag and a Tag Manager event; saving null removes both the tag and the
 * stored entry.
 */
package com.selvoro.myteam.data.repository.local

import android.content.SharedPreferences
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.domain.repository.TeamRepository
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.myteam.teamsgrid.TeamsGridFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.urbanairship.UAirship

class LocalTeamRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val googleTagManager: GoogleTagManager
) : TeamRepository {

    override fun getMyTeam(): Team? {
        return with(sharedPreferences) {
            // An unset key reads as an empty string, which Gson parses to null, so the method
            // returns no team.
            val json = getString(KEY_TEAM_SELECTED, "")
            val teamType = object : TypeToken<Team>() {}.type
            Gson().fromJson(json, teamType)
        }
    }

    override fun saveTeam(team: Team?) {
        if (team != null) {
            UAirship.shared().channel.editTags().addTag(team.slug).apply()
            googleTagManager.trackTeamChoice(HORIZON_TEAM_REFERER, HORIZON_SPORT_VALUE, team.slug)

            with(sharedPreferences.edit()) {
                putString(KEY_TEAM_SELECTED, Gson().toJson(team))
                apply()
            }
        } else {
            // The old team is read before the key is removed, because its slug is needed to drop
            // the matching push tag.
            getMyTeam()?.let {
                UAirship.shared().channel.editTags().removeTag(it.slug).apply()
            }
            with(sharedPreferences.edit()) {
                remove(KEY_TEAM_SELECTED)
                apply()
            }
        }
    }

    companion object {
        /**
         * Falls back to an empty referer if the class has no qualified name.
         */
        private val HORIZON_TEAM_REFERER = TeamsGridFragment::class.qualifiedName ?: ""
        private const val KEY_TEAM_SELECTED = "key_team_selected"
        private const val HORIZON_SPORT_VALUE = "futebol"
    }
}
