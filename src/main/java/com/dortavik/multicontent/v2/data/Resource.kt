/*
 * Represents load state: loading, refreshing, success with data, or error with its throwable.
 */
package com.dortavik.multicontent.v2.data

sealed interface Resource<out T> {
    object Loading : Resource<Nothing>
    object Refreshing : Resource<Nothing>
    data class Success<out T>(val data: T) : Resource<T>
    data class Error(val throwable: Throwable) : Resource<Nothing>
}
