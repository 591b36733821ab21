// Stand-in for the Urban Airship SDK's layout utilities, which no registry serves.
package com.urbanairship.android.layout.util

import android.content.Context
import android.util.TypedValue

object LayoutUtils {
    @JvmStatic
    fun dpToPx(context: Context, dps: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), context.resources.displayMetrics)
}
