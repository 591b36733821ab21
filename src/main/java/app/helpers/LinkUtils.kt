package app.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import alrotor.player.ColorResources

object LinkUtils {

    /**
     * Any string Color.parseColor rejects falls back to the default color resource, so this never
     * returns an invalid color.
     */
    fun String.toColorStateList(context: Context): ColorStateList? {
        return try {
            val color = Color.parseColor(this)
            ColorStateList.valueOf(color)
        } catch (e: Exception) {
            ContextCompat.getColorStateList(context, ColorResources.defaultColor)
        }
    }

    /**
     * Appends the tracking query params to the link; the distribution param
     * is only added when a product name is given.
     */
    fun String.withTrackingParams(productName: String) = buildString {
        append(this@withTrackingParams)
        append("?utm_source=CustomPlayer2")
        if (productName.isNotEmpty()) {
            // The product name is lowercased before being added.
            append("&dist=${productName.lowercase()}-android-14.0.0")
        }
    }
}
