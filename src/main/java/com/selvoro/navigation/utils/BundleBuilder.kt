package com.selvoro.navigation.utils

import android.os.Bundle
import android.os.Parcelable

/**
 * Builds the extras Bundle of a navigation from key/value pairs, one list per value type.
 */
interface BundleBuilder {
    fun build(
        stringList: List<Pair<String, String>>,
        booleanList: List<Pair<String, Boolean>>,
        parcelableList: List<Pair<String, Parcelable>>
    ): Bundle
}
