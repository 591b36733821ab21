/*
 * Resolves string resources through the held Context.
 */
package com.selvoro.globoid.connect.core.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * Provides access to string resources.
 */
class ResourceProvider(
    val context: Context
) {

    /**
     * The parameters fill the format placeholders in order.
     */
    fun getString(
        @StringRes resourceId: Int,
        vararg parameters: String
    ): String =
        context.resources.getString(resourceId, *parameters)
}
