/*
 * Reads device facts from Build once, on first use, and derives a display name from manufacturer
 * and model.
 */
package com.selvoro.video.player.device

import android.os.Build
import androidx.annotation.Keep
import java.util.Locale

@Keep
object DeviceData {

    val suggestedName: String = deviceName()
    val osVersion: Int = Build.VERSION.SDK_INT
    val os: String = "android"
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER

    private fun deviceName(): String {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER

        var suggestedName = model
        // Adds the manufacturer only if the model lacks it (case-sensitive), so "acme" and "X1"
        // become "acme X1".
        if (model.contains(manufacturer).not()) {
            suggestedName = "$manufacturer $model"
        }

        // Guards index 0; capitalises only the first character, so "acme X1" becomes "Acme X1".
        if (suggestedName.isNotEmpty()) {
            suggestedName =
                suggestedName[0]
                    .let {
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.getDefault())
                        } else {
                            it.toString()
                        }
                    } + suggestedName.substring(1)
        }
        return suggestedName
    }
}
