/*
 * Builds a GloboIDUser from a user JSON object field by field. Optional fields go through the
 * optional helper at the bottom, and the nested address is mapped with a plain Gson. Email and
 * phone are paired with verification flags, and the validation status goes through
 * ExternalValidation.fromValue. The whole object is also parsed as a generic map, and every key
 * named in the four key enums is dropped from it.
 */
package com.selvoro.globoid.connect.core.serialization

import android.net.Uri
import com.selvoro.globoid.connect.core.model.ExternalValidation
import com.selvoro.globoid.connect.core.model.ExternalValidationKeys
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIDUserAddress
import com.selvoro.globoid.connect.core.model.GloboIDUserAddressKeys
import com.selvoro.globoid.connect.core.model.GloboIDUserEmail
import com.selvoro.globoid.connect.core.model.GloboIDUserEmailKeys
import com.selvoro.globoid.connect.core.model.GloboIDUserKeys
import com.selvoro.globoid.connect.core.model.GloboIDUserPhoneNumber
import com.selvoro.globoid.connect.core.model.GloboIDUserPhoneNumberKeys
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class GloboIDUserDeserializer : JsonDeserializer<GloboIDUser> {
    /**
     * The union of the string values of all four key enums. A key listed in any of them is never
     * copied into additionalProperties.
     */
    private fun getAdditionalPropertiesIgnoredKeys(): Set<String> {
        return GloboIDUserKeys.values().map { it.value } union
                GloboIDUserAddressKeys.values().map { it.value } union
                GloboIDUserEmailKeys.values().map { it.value } union
                GloboIDUserPhoneNumberKeys.values().map { it.value }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GloboIDUser {
        // A null element fails here, while a non-object element throws from asJsonObject instead.
        val jsonObject: JsonObject = json?.asJsonObject
            ?: throw JsonParseException("Failed to deserialize")

        // globoId and fullName are required, so a missing key throws here. The optional fields
        // tolerate a missing key or an explicit JSON null.
        val globoId: String = jsonObject.get(GloboIDUserKeys.GLOBO_ID.value).asString
        val firstName: String? = jsonObject.optional(GloboIDUserKeys.FIRST_NAME.value)?.asString
        val lastName: String? = jsonObject.optional(GloboIDUserKeys.LAST_NAME.value)?.asString
        val fullName: String = jsonObject.get(GloboIDUserKeys.FULL_NAME.value).asString
        val gender: String? = jsonObject.optional(GloboIDUserKeys.GENDER.value)?.asString
        // A birthdate that is not in yyyy-MM-dd form makes parse throw, and nothing here catches
        // it, unlike the fallback in DateTypeAdapter.
        val birthdate: Date? = jsonObject.optional(GloboIDUserKeys.BIRTHDATE.value)?.run {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(asString)
        }
        val photoUrlString: String? = jsonObject.optional(GloboIDUserKeys.PHOTO_URL.value)?.asString
        val uri: Uri? = photoUrlString?.let { Uri.parse(it) }
        val addressObject: JsonObject? =
            jsonObject.optional(GloboIDUserKeys.ADDRESS.value)?.asJsonObject
        val address: GloboIDUserAddress? =
            addressObject?.let { Gson().fromJson(it.toString(), GloboIDUserAddress::class.java) }
        val email: GloboIDUserEmail? = jsonObject.optional(GloboIDUserKeys.EMAIL.value)?.run {
            // The verification flag is read from the top-level user object, not from inside the
            // email value. An absent or null flag counts as false.
            val emailVerified: Boolean? =
                jsonObject.optional(GloboIDUserEmailKeys.IS_VERIFIED.value)?.asBoolean
            GloboIDUserEmail(address = this.asString, isVerified = emailVerified ?: false)
        }
        val phoneNumber: GloboIDUserPhoneNumber? =
            jsonObject.optional(GloboIDUserKeys.PHONE_NUMBER.value)?.run {
                // As with email, the flag comes from the top-level object and defaults to false.
                val phoneVerified: Boolean? =
                    jsonObject.optional(GloboIDUserPhoneNumberKeys.IS_VERIFIED.value)?.asBoolean
                GloboIDUserPhoneNumber(
                    number = this.asString,
                    isVerified = phoneVerified ?: false
                )
            }
        val cpf: String? = jsonObject.optional(GloboIDUserKeys.CPF.value)?.asString
        val externalValidationObject: JsonObject? =
            jsonObject.optional(GloboIDUserKeys.EXTERNAL_VALIDATION.value)?.asJsonObject
        // A missing externalValidation object or status passes null to fromValue, which decides
        // the result for that case.
        val externalValidationStatus = externalValidationObject?.optional(
            ExternalValidationKeys.VALIDATION_STATUS.value
        )?.asString
        val externalValidation = ExternalValidation.fromValue(externalValidationStatus)

        // The TypeToken keeps the generic map type at runtime. With Any values, Gson yields its
        // default forms, such as Double for numbers and nested maps for objects.
        val additionalPropertiesType: Type = object : TypeToken<Map<String, Any>>() {}.type
        val additionalProperties: Map<String, Any?> = Gson().fromJson(
            jsonObject.toString(),
            additionalPropertiesType
        )
        // An object with the GLOBO_ID key, the FULL_NAME key and an extra key "x" keeps only "x"
        // after filtering.
        val additionalPropertiesIgnoredKeys = getAdditionalPropertiesIgnoredKeys()

        // Keys already mapped to typed fields are left out of the additional properties
        val filteredAdditionalProperties = additionalProperties.filterKeys { key ->
            key !in additionalPropertiesIgnoredKeys
        }

        return GloboIDUser(
            globoId = globoId,
            firstName = firstName,
            lastName = lastName,
            fullName = fullName,
            gender = gender,
            birthdate = birthdate,
            photoUrl = uri,
            address = address,
            email = email,
            phoneNumber = phoneNumber,
            cpf = cpf,
            externalValidation = externalValidation,
            additionalProperties = filteredAdditionalProperties
        )
    }
}

/** The value under [key], or null when the key is absent or holds an explicit JSON null. */
private fun JsonObject.optional(key: String): JsonElement? = get(key)?.takeIf { !it.isJsonNull }
