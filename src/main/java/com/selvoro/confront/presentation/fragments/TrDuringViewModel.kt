package com.selvoro.confront.presentation.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.confront.domain.entity.TeamsHistory
import com.selvoro.confront.domain.usecase.HistoryUseCase
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.navigation.NavigatorWrapperImpl
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The live match's plays, the two teams' history, and the links opened from the plays list.
 */
class TrDuringViewModel(
    private val historyUseCase: HistoryUseCase,
    private val navigator: NavigatorWrapperImpl
) : ViewModel() {

    private val _lances = MutableLiveData<List<EdgeItem>>()
    val lances: LiveData<List<EdgeItem>> = _lances

    private val _teamsHistory = MutableLiveData<TeamsHistory>()
    val teamsHistory: LiveData<TeamsHistory> = _teamsHistory

    /**
     * Shown until the first plays arrive.
     */
    private val _showProgressBar = MutableLiveData(true)
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private var teamsHistoryId: Int? = null

    fun processPlays(plays: List<EdgeItem>) {
        _lances.value = plays
        _showProgressBar.value = false
    }

    /**
     * Every confront update asks for it; the history is fetched once per id.
     */
    fun loadTeamsHistory(id: Int) {
        if (teamsHistoryId == id) return
        teamsHistoryId = id
        viewModelScope.launch {
            historyUseCase.getTeamsHistory(id).fold({
                _teamsHistory.postValue(it as TeamsHistory)
            }, {
                teamsHistoryId = null
                Logger.e(it as Throwable)
            })
        }
    }

    fun navigateTo(url: String) {
        navigator.navigateToUrl(url)
    }
}
