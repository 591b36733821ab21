/*
 * Request body holding one privacy policy string; @Keep preserves it from shrinking.
 */
package com.selvoro.globoid.connect.devices.privacypolicy.dto

import androidx.annotation.Keep

@Keep
internal data class PrivacyPolicyRequest(val privacyPolicy: String)
