/*
 * Holds feed screen state: a pre-feed refresh flag, initially false, and an editorial color
 * exposed read-only.
 */
package com.selvoro.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.baseviews.BaseViewModel

open class BaseFeedViewModel : BaseViewModel() {
    val refreshPreFeed = MutableLiveData(false)

    private val mutableEditorialColor = MutableLiveData<String>()
    open fun getEditorialColor(): LiveData<String> = mutableEditorialColor

    /**
     * Works from any thread; observers see the value later on the main thread.
     */
    open fun setEditorialColor(color: String) {
        mutableEditorialColor.postValue(color)
    }
}
