/*
 * Base binder holding a replaceable callback, a no-op by default, for reporting a changed item.
 */
package com.dortavik.multicontent.presentation.binders

import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder

abstract class CustomBlockAsyncGenericBinder: GenericBinder {

    var onItemUpdated: (GenericItem) -> Unit = {}
}
