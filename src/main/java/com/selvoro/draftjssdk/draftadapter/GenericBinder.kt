/*
 * Contract that creates a block's view holder and fills it with an item.
 */
package com.selvoro.draftjssdk.draftadapter

import android.view.ViewGroup

import com.selvoro.draftjssdk.datatypeslocal.GenericItem

interface GenericBinder {
  fun createGenericHolder(parent: ViewGroup): GenericHolder
  fun bind(item: GenericItem, holder: GenericHolder)
}
