/*
 * Fetches rating data for a match and team through one use case and publishes the outcome on a
 * StateFlow, moving from Idle to Success or Failure. Votes go through a second use case in
 * viewModelScope, independent of that state.
 */
package com.selvoro.ge.ratetheplayers.presentation.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.ge.ratetheplayers.presentation.GiveYourRatingUseCase
import com.selvoro.ge.ratetheplayers.presentation.GiveYourRatingVoteUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GiveYourRatingViewModel(
    private val giveYourRatingUseCasePlayerData: GiveYourRatingUseCase,
    private val giveYourRatingUseCaseVote: GiveYourRatingVoteUseCase,
) : ViewModel() {
    /**
     * Stays Idle until a getData call completes; each later completion overwrites it, so the
     * latest finished call wins.
     */
    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state

    fun getData(matchId: Int?, teamid: Int?): Job = viewModelScope.launch {
        with(giveYourRatingUseCasePlayerData.getTransferMarketData(matchId, teamid)) {
            // getOrThrow is reached only when no exception is held, so it cannot throw here.
            exceptionOrNull().let { throwable ->
                if (throwable == null) {
                    _state.value =
                        State.Success(
                            giveYourRatingData = getOrThrow(),
                        )
                } else {
                    _state.value = State.Failure(throwable)
                }
            }
        }
    }

    fun sendVote(playerTokenId: Int?, rateTokenId: Int?) {
        viewModelScope.launch {
            // Any failure while sending the vote is caught and dropped; state is untouched and
            // callers get no result.
            runCatching {
                giveYourRatingUseCaseVote.sendVoteGiveYourRating(playerTokenId, rateTokenId)
            }
        }
    }
}
