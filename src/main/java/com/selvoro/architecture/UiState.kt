package com.selvoro.architecture

/**
 * Represent a generic state of a view.
 */
sealed class UiState {

    /**
     * Represent a state where there is no information yet
     */
    class Loading : UiState()

    /**
     * Carries optional cached data, the same way Empty does.
     */
    data class ForceUpdate(val data: Any?) : UiState()

    /**
     * Represent a success state where a payload of information is ready
     */
    data class Success(val data: Any?) : UiState()

    /**
     * Represent a success state but without information
     */
    data class Empty(val data: Any?) : UiState()

    /**
     * Represent a error state and how to present it
     */
    data class Error(val throwable: Throwable?) : UiState()

    /**
     * T only types the argument; the result is always the untyped UiState, so data is Any? and
     * observers must cast.
     */
    companion object Factory {
        /**
         * Loading is not a data class, so two loading states never compare equal.
         */
        fun <T> loading(): UiState = Loading()

        fun <T> success(result: T?): UiState = Success(result)

        fun <T> error(throws: Throwable?): UiState = Error(throws)

        fun <T> empty(cached: T?): UiState = Empty(cached)

        fun <T> forceUpdate(cached: T?): UiState = ForceUpdate(cached)
    }
}
