package com.selvoro.globoid.connect.devices.settings.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The response of Settings from GloboId server.
 *
 * @param parentalConsentResponse Consent to the processing of personal data through a parent or
 * legal responsible for minors
 */
@Keep
@Parcelize
internal data class SettingsResponse(
    @SerializedName("parental_consent") val parentalConsentResponse: ParentalConsentResponse
) : Parcelable {

    /**
     * Reads the nested consent block. If deserialization left that block unset, this access
     * throws.
     */
    val isParentalConsentEnabled: Boolean
        get() = parentalConsentResponse.enabled
}
