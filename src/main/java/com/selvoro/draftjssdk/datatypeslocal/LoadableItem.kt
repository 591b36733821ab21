/*
 * Wraps an item in a loading state; loadExtrasIfExists returns the state itself, except on
 * HasExtrasOnHold, which passes itself to its loader and returns the state that comes back.
 */
package com.selvoro.draftjssdk.datatypeslocal

sealed class LoadableItem<out T : GenericItem>(val item : T) {
    open fun loadExtrasIfExists() : LoadableItem<T> {
        return this
    }

    class HasExtrasOnHold<ITEM : GenericItem, EXTRAS>(item: ITEM, private val extrasLoader : ExtrasLoader<ITEM, EXTRAS>) : LoadableItem<ITEM>(item)
            where ITEM : HasLoadableExtras<EXTRAS> {
        override fun loadExtrasIfExists(): LoadableItem<ITEM> {
            return extrasLoader.loadExtras(this)
        }
    }

    class Success<T : GenericItem>(item: T) : LoadableItem<T>(item)
    /**
     * The exception is only a constructor parameter and is not stored.
     */
    class Error<T : GenericItem>(item: T, ex : Exception) : LoadableItem<T>(item)
}
