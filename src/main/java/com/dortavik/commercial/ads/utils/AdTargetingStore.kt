package com.dortavik.commercial.ads.utils

import android.content.Context
import targeting.TargetingEncoder

/**
 * Central store for all ad targeting parameters.
 */
object AdTargetingStore {

    /** Mutable map holding the current list of ad targeting entries. */
    var targetingParams: HashMap<String, String> = hashMapOf()

    private var glbId: String = ""
    private var userStatus: String? = null

    /**
     * Enriches [original] with default device-specific targeting entries
     * (subscriber flag, POS, platform, device type, gender, carrier)
     * for any keys the caller has not already provided.
     */
    fun withDefaults(context: Context, original: Map<String, String>): HashMap<String, String> {
        // Works on a copy, so the caller's map is never changed. Keys the caller already set
        // always win, even when the value is an empty string.
        return HashMap(original).apply {
            if (!containsKey("glb_assinante")) put("glb_assinante", DeviceInfoProvider.getSubscriberFlag(context))
            if (!containsKey("tvg_pos")) put("tvg_pos", DeviceInfoProvider.getTvgPos(context))
            if (!containsKey("gp_platform")) put("gp_platform", DeviceInfoProvider.getGpPlatform(context))
            if (!containsKey("device_type")) put("device_type", DeviceInfoProvider.getDeviceType(context))
            if (!containsKey("gp_gender")) put("gp_gender", DeviceInfoProvider.getGender(context))
            if (!containsKey("op")) put("op", DeviceInfoProvider.getCarrierName(context))
        }
    }

    /**
     * Sets the "ambient" entry, encodes the tvg_url, tvg_cma, tvg_pgStr and
     * tvg_prop values already present in [targetingParams], then adds the
     * session fields.
     */
    fun applyEncodedTargeting() {
        // Always overwrites any "ambient" value the caller set.
        targetingParams["ambient"] = "app"

        // Each call encodes the value currently in the map. Calling this twice without refilling
        // the map encodes these four values twice.
        targetingParams["tvg_url"]?.let { raw ->
            targetingParams["tvg_url"] = TargetingEncoder.encodeUrl(raw)
        }
        targetingParams["tvg_cma"]?.let { raw ->
            targetingParams["tvg_cma"] = TargetingEncoder.encodeValue(raw)
        }
        targetingParams["tvg_pgStr"]?.let { raw ->
            targetingParams["tvg_pgStr"] = TargetingEncoder.encodePgStr(raw)
        }
        targetingParams["tvg_prop"]?.let { raw ->
            targetingParams["tvg_prop"] = TargetingEncoder.encodeValue(raw)
        }

        // Runs last, so the session fields are added unencoded.
        addGlobalIds()
    }

    /**
     * Adds the session fields (glb_tipo + glb_id) to targeting parameters.
     * glb_id is only added when it is not empty.
     */
    fun addGlobalIds() {
        // An empty glbId leaves any earlier glb_id in the map untouched rather than removing it.
        if (glbId.isNotEmpty()) {
            targetingParams["glb_id"] = glbId
        }
        // glb_tipo is only written after setUserSession has run at least once.
        userStatus?.let { targetingParams["glb_tipo"] = it }
    }

    /**
     * Stores the session identifier and derived user status.
     *
     * @param loggedIn  Whether the current user has an active session.
     * @param glbId     The session ID string, or empty if unknown.
     */
    fun setUserSession(loggedIn: Boolean, glbId: String) {
        // Only stores the values. They reach targetingParams on the next addGlobalIds call.
        this.glbId = glbId
        userStatus = if (loggedIn) "logado" else "anonimo"
    }
}
