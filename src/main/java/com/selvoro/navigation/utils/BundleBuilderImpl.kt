/*
 * Packs key-value pairs into a new Android Bundle, putting strings, then booleans, then
 * parcelables.
 */
package com.selvoro.navigation.utils

import android.os.Bundle
import android.os.Parcelable

class BundleBuilderImpl : BundleBuilder {
    override fun build(
        stringList: List<Pair<String, String>>,
        booleanList: List<Pair<String, Boolean>>,
        parcelableList: List<Pair<String, Parcelable>>
    ): Bundle {

        val bundle = Bundle()
        // A key repeated across lists keeps the value put last, so parcelables override booleans,
        // which override strings.
        stringList.forEach {
            bundle.putString(it.first, it.second)
        }

        booleanList.forEach {
            bundle.putBoolean(it.first, it.second)
        }

        parcelableList.forEach {
            bundle.putParcelable(it.first, it.second)
        }

        return bundle
    }
}
