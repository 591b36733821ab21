/*
 * Drives a search screen by turning a query flow into suggestion states and by loading, saving and
 * deleting recent searches through injected use cases. Results reach the view through LiveData
 * fields holding UiState values, set through the loading, error, success and empty helpers. Every
 * operation runs in viewModelScope, so its work is cancelled when the ViewModel is cleared. The
 * text typed by the user is mirrored into its own LiveData and can be persisted and read back on
 * its own.
 */
package com.selvoro.search.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.selvoro.architecture.StateViewModel
import com.selvoro.architecture.UiState
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.usecase.IDeleteRecentSearchUseCase
import com.selvoro.search.domain.usecase.IGetQueryUseCase
import com.selvoro.search.domain.usecase.IGetRecentSearchUseCase
import com.selvoro.search.domain.usecase.ISaveQueryUsecase
import com.selvoro.search.domain.usecase.ISaveRecentSearchUseCase
import com.selvoro.search.domain.usecase.ISearchUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SearchViewModel(
        private val useCase: ISearchUseCase,
        private val saveRecentSearchUseCase: ISaveRecentSearchUseCase,
        private val getRecentSearchUseCase: IGetRecentSearchUseCase,
        private val deleteRecentSearchUseCase: IDeleteRecentSearchUseCase,
        private val saveQueryUseCase: ISaveQueryUsecase,
        private val getQueryUseCase: IGetQueryUseCase
) : StateViewModel() {

    companion object {
        const val QUERY_MIN_LENGTH = 2
        /**
         * Milliseconds the query must stay unchanged before it is searched.
         */
        const val DEBOUNCE_TIME = 600L
    }

    private val mutableQuery: MutableLiveData<String> = MutableLiveData()
    private val _trackExploreView = MutableLiveData<Boolean>()
    val liveDataQuery: LiveData<String> by lazy { mutableQuery }
    /**
     * Observers get a value only when it differs from the last one, so setting true, true, false
     * delivers true and then false.
     */
    val trackExploreView: LiveData<Boolean> = _trackExploreView.distinctUntilChanged()

    private val _suggestionListMutableLiveData = MutableLiveData<UiState>()
    val suggestionListLiveData: LiveData<UiState> by lazy { _suggestionListMutableLiveData }

    private val _recentListMutableLiveData = MutableLiveData<UiState>()
    val recentListLiveData: LiveData<UiState> by lazy { _recentListMutableLiveData }

    fun fetchSearchSuggestions(query: StateFlow<String>, tenant: String) = viewModelScope.launch {
        query
            .debounce(DEBOUNCE_TIME)
            .filter {
                // The check is strictly greater, so with a value of 2 the query "ab" is dropped
                // and "abc" is searched.
                it.length > QUERY_MIN_LENGTH
            }
            .distinctUntilChanged()
            .flatMapLatest {
                // flatMapLatest cancels a search still running when a newer query passes the
                // filters, and catch sits inside the inner flow so one failed search sets the
                // error state while the outer stream keeps listening.
                useCase.execute(it, tenant).onStart {
                    _suggestionListMutableLiveData.loading<Any>()
                }.catch {
                    _suggestionListMutableLiveData.error<Any>(it)
                }
            }.collect {
                // A null or empty result is published as empty with a null payload.
                if (!it.isNullOrEmpty())
                    _suggestionListMutableLiveData.success(it)
                else
                    _suggestionListMutableLiveData.empty<Any>(null)
            }
    }

    fun saveClickedSearch(search: SearchSuggestionDomain) = viewModelScope.launch {
        try {
            saveRecentSearchUseCase.execute(search)
        } catch (e: Exception) {
            // Failures are only logged, and no state is published for them.
            Log.e(SearchViewModel::class.simpleName, "saveClickedSearch", e)
        }
    }

    fun getRecentSearches() = viewModelScope.launch {
        // Each call starts a new collection, and an empty list is passed to empty as it is, unlike
        // the suggestion path, which passes null.
        getRecentSearchUseCase.execute()
            .onStart { _recentListMutableLiveData.loading<Any>() }
            .catch { _recentListMutableLiveData.error<Any>(it) }
            .collect { list ->
                if (list.isNullOrEmpty()) _recentListMutableLiveData.empty(list)
                else _recentListMutableLiveData.success(list)
            }
    }

    fun deleteRecentSearch(search: SearchSuggestionDomain) = viewModelScope.launch {
        try {
            deleteRecentSearchUseCase.execute(search)
        } catch (e: Exception) {
            Log.e(SearchViewModel::class.simpleName, "deleteRecentSearch", e)
        }
    }

    fun getInputQuery(query: MutableStateFlow<String>) {
        viewModelScope.launch {
            // Each emitted value overwrites the LiveData until the scope is cancelled.
            query.collectLatest {
                mutableQuery.value = it
            }
        }
    }

    fun saveQuery(query: String) {
        viewModelScope.launch {
            saveQueryUseCase.invoke(query)
        }
    }

    fun getQuery(query: (String) -> Unit){
        viewModelScope.launch {
            // The callback runs only after the suspending read returns, inside viewModelScope.
            query.invoke(getQueryUseCase.invoke())
        }
    }

    fun setTrackExploreView(shouldTrack: Boolean) {
        _trackExploreView.value = shouldTrack
    }
}
