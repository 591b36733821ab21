package com.dortavik.multicontent.core.util

/**
 * Loading carries nothing, Error carries the exception, and Success carries the data.
 */
sealed class LoadableData<T> {
    class Loading<E>(): LoadableData<E>()
    class Error<E>(val ex: Exception): LoadableData<E>()
    class Success<E>(val data: E): LoadableData<E>()

    /**
     * The data of a Success; null for Loading and Error.
     */
    fun getSuccessOrNull(): T? = (this as? Success<T>)?.data
}
