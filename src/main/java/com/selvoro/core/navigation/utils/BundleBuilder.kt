/*
 * Builds an Android Bundle from key–value pairs grouped by type: strings, booleans and
 * parcelables.
 */
package com.selvoro.core.navigation.utils

import android.os.Bundle
import android.os.Parcelable

interface BundleBuilder {
    fun build(
        stringList: List<Pair<String, String>>,
        booleanList: List<Pair<String, Boolean>>,
        parcelableList: List<Pair<String, Parcelable>>
    ): Bundle
}
