package com.selvoro.globoid.connect.devices.emailvalidation.dto

import android.net.Uri

/**
 * Represents service parameters
 */
data class EmailValidationRequestParameters(val endpoint: Uri)
