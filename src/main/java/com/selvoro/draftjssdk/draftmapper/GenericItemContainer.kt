/*
 * Pairs a loadable item with its nested position. Containers compare only by that position, so
 * sorting orders items by ContainerPosition whatever their type.
 */
package com.selvoro.draftjssdk.draftmapper

import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem

data class GenericItemContainer<out T : GenericItem>(
        val loadable: LoadableItem<T>,
        val containerPosition: ContainerPosition) : Comparable<GenericItemContainer<*>> {

    override fun compareTo(other: GenericItemContainer<*>): Int {
        return this.containerPosition.compareTo(other.containerPosition)
    }

}
