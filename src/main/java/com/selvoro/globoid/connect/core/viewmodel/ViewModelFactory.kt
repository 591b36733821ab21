/*
 * Wraps a ViewModel-building block in a Lazy that builds the ViewModel once, on first access,
 * through an anonymous factory.
 */
package com.selvoro.globoid.connect.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Helper function to create a ViewModel.
 */
inline fun <reified VM : ViewModel> viewModelFactory(
    crossinline block: () -> VM
): Lazy<VM> {
    // Default kotlin.lazy is synchronized, so concurrent first reads still run block only once.
    return kotlin.lazy {
        object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V {
                return block() as V
            }
        }.create(VM::class.java)
    }
}
