/*
 * Adapts typed block binders to the untyped GenericBinder interface by forwarding the generic
 * calls to subclass methods. The casts are unchecked, so callers must pair each item and holder
 * with a matching binder.
 */
package com.selvoro.draftjssdk.draftadapter

import android.view.ViewGroup

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.GenericItem

abstract class BaseDraftBlockBinder<T : DraftBlock, H : GenericHolder> : GenericBinder {
    abstract fun bind(item: T, holder: H)

    abstract fun createHolder(parent: ViewGroup): H

    override fun createGenericHolder(parent: ViewGroup): GenericHolder = createHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: GenericItem, holder: GenericHolder) = bind(item as T, holder as H)
}
