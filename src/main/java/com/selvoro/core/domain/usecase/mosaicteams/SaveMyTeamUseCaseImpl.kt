/*
 * Saves the user's team, then refreshes all SquareWidget instances so they can show it.
 */
package com.selvoro.core.domain.usecase.mosaicteams

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.domain.repository.TeamRepository
import com.selvoro.core.widgets.components.square.SquareWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveMyTeamUseCaseImpl(
    private val context: Context,
    private val repository: TeamRepository,
) : SaveMyTeamUseCase {

    override fun execute(team: Team?) {
        repository.saveTeam(team)
        // updateAll suspends, so it runs in a new coroutine on Dispatchers.Default, and execute
        // returns before the widgets finish updating.
        CoroutineScope(Dispatchers.Default).launch {
            val widget = SquareWidget()
            widget.updateAll(context)
        }
    }
}
