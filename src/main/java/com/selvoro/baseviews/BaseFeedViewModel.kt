/*
 * Holds feed screen state as LiveData: a pre-feed refresh flag that starts false, and an editorial
 * color.
 */
package com.selvoro.baseviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class BaseFeedViewModel : BaseViewModel() {

    val refreshPreFeed: MutableLiveData<Boolean> = MutableLiveData(false)

    private val mutableEditorialColor = MutableLiveData<String>()
    open val editorialColor: LiveData<String> get() = mutableEditorialColor
    open fun setEditorialColor(color: String) {
        // postValue lets any thread set the color; if several values are posted quickly, only the
        // last one is delivered.
        mutableEditorialColor.postValue(color)
    }
}
