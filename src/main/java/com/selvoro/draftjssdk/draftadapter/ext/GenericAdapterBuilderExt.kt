/*
 * Lets a draft block binder be registered on the adapter builder without passing a class: the
 * reified block type T supplies the Class given to addGenericBinder.
 */
package com.selvoro.draftjssdk.draftadapter.ext

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericAdapter
import com.selvoro.draftjssdk.draftadapter.GenericHolder

inline fun <reified T : DraftBlock, H : GenericHolder> GenericAdapter.GenericAdapterBuilder.addDraftBinder(binder :
                                                                                                           BaseDraftBlockBinder<T, H>)
        = addGenericBinder(binder, T::class.java)
