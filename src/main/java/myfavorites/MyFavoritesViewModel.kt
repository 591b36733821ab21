/*
 * Holds the state of a favorites screen for a use case: a sort order that starts at saved order,
 * an item list, and LiveData for items, loading, error, empty and sort state.
 */
package myfavorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.nativesdk.myfavorites.domain.entity.MyFavoritesSortBy
import favorites.FavoritesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

internal class MyFavoritesViewModel(
    private val myFavoritesUseCase: FavoritesUseCase,
) : ViewModel(), CoroutineScope {
    /**
     * Each read builds a new SupervisorJob, so coroutines launched here share no parent job, and a
     * failure in one never cancels another.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO.plus(SupervisorJob())

    private var sortBy = MyFavoritesSortBy.SAVED
    private val items = mutableListOf<Any>()
    private val favoritesLiveData = MutableLiveData<List<Any>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Boolean>()
    private val emptyLiveData = MutableLiveData<Boolean>()
    private val sortLiveData = MutableLiveData<Any>()
}
