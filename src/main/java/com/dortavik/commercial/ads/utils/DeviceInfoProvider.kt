/*
 * Reads device and user values for ad targeting: subscriber flag, platform, POS and gender from
 * the private "prefs" SharedPreferences, device type from PrimitiveCommands.isTablet, and carrier
 * from TelephonyManager. Each getter falls back to a fixed string.
 */
package com.dortavik.commercial.ads.utils

import android.content.Context
import android.telephony.TelephonyManager
import device.PrimitiveCommands

/**
 * Reads the device and user metadata used for ad targeting.
 */
object DeviceInfoProvider {

    fun getSubscriberFlag(context: Context): String {
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // An absent key reads as false, so the result is always the string "true" or "false".
        return if (prefs.getBoolean("assinante", false)) "true" else "false"
    }

    fun getDeviceType(context: Context): String =
        if (PrimitiveCommands.isTablet(context)) "tablet" else "mobile"

    fun getCarrierName(context: Context): String {
        return try {
            // A null manager or any exception gives "unknown"; an empty operator name is returned
            // as is.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkOperatorName ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }

    fun getGpPlatform(context: Context): String {
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        return prefs.getString("gp_platform", "android") ?: "android"
    }

    fun getTvgPos(context: Context): String {
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        return prefs.getString("tvg_pos", "default_pos") ?: "default_pos"
    }

    fun getGender(context: Context): String {
        val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        return prefs.getString("gender", "unknown") ?: "unknown"
    }
}
