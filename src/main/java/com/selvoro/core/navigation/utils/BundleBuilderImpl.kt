/*
 * Packs key–value pairs of strings, booleans and parcelables into a new Bundle, adding them in
 * that type order.
 */
package com.selvoro.core.navigation.utils

import android.os.Bundle
import android.os.Parcelable

class BundleBuilderImpl : BundleBuilder {
    override fun build(
        stringList: List<Pair<String, String>>,
        booleanList: List<Pair<String, Boolean>>,
        parcelableList: List<Pair<String, Parcelable>>
    ): Bundle = Bundle().apply {
        // A repeated key overwrites the earlier value, even across the three lists, because a
        // Bundle keeps one value per key.
        stringList.forEach { putString(it.first, it.second) }
        booleanList.forEach { putBoolean(it.first, it.second) }
        parcelableList.forEach { putParcelable(it.first, it.second) }
    }
}
