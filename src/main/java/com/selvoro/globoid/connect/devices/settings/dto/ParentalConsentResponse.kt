package com.selvoro.globoid.connect.devices.settings.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Consent to the processing of personal data through a parent or legal responsible for minors
 *
 * @param enabled Whether the parental consent is enabled
 * @param minAge Minimum age to allow registration without parental consent
 * @param maxAgeForUnderage Maximum age for registration on not granting consent from your parents
 * @param minAgeForResponsible Minimum age for a responsible individual
 * @param daysToExpurge Days to delete account if registration not confirmed after consent request
 * @param minBirthDate Minimum births date
 */
@Keep
@Parcelize
internal data class ParentalConsentResponse(
    @JsonField("enabled") val enabled: Boolean,
    @JsonField("min_age") val minAge: Int,
    @JsonField("max_age_for_underage") val maxAgeForUnderage: Int,
    @JsonField("min_age_for_responsible") val minAgeForResponsible: Int,
    @JsonField("days_to_expurge") val daysToExpurge: Int,
    @JsonField("min_birth_date") val minBirthDate: String
) : Parcelable
