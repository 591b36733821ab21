/*
 * Turns an item on hold into its next loadable state by fetching its extras.
 */
package com.selvoro.draftjssdk.datatypeslocal

interface ExtrasLoader<ITEM : GenericItem, EXTRAS> where ITEM : HasLoadableExtras<EXTRAS> {
    fun loadExtras(input : LoadableItem.HasExtrasOnHold<ITEM, EXTRAS>) : LoadableItem<ITEM>
}
