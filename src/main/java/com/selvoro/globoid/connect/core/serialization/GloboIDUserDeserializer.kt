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
     * Single flat set from all four key enums. A top-level key that matches any of them, even a
     * nested-object key name, is excluded from the additional properties.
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
        val jsonObject: JsonObject = json?.asJsonObject
            ?: throw JsonParseException("Failed to deserialize")

        // globoId and fullName are required, so a missing key throws here. The optional fields
        // tolerate a missing key or an explicit JSON null.
        val globoId: String = jsonObject.get(GloboIDUserKeys.GLOBO_ID.value).asString
        val firstName: String? = jsonObject.get(GloboIDUserKeys.FIRST_NAME.value)
            ?.takeIf { !it.isJsonNull }?.asString
        val lastName: String? = jsonObject.get(GloboIDUserKeys.LAST_NAME.value)
            ?.takeIf { !it.isJsonNull }?.asString
        val fullName: String = jsonObject.get(GloboIDUserKeys.FULL_NAME.value).asString
        val gender: String? = jsonObject.get(GloboIDUserKeys.GENDER.value)
            ?.takeIf { !it.isJsonNull }?.asString
        val birthdate: Date? = jsonObject.get(GloboIDUserKeys.BIRTHDATE.value)
            ?.takeIf { !it.isJsonNull }?.run {
            // A malformed birthdate throws ParseException and fails the whole user, unlike
            // DateTypeAdapter's null fallback.
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(asString)
        }
        val photoUrlString: String? = jsonObject.get(GloboIDUserKeys.PHOTO_URL.value)
            ?.takeIf { !it.isJsonNull }?.asString
        val uri: Uri? = photoUrlString?.let { Uri.parse(it) }
        val addressObject: JsonObject? =
            jsonObject.get(GloboIDUserKeys.ADDRESS.value)?.takeIf { !it.isJsonNull }?.asJsonObject
        val address: GloboIDUserAddress? =
            addressObject?.let { Gson().fromJson(it.toString(), GloboIDUserAddress::class.java) }
        val email: GloboIDUserEmail? = jsonObject.get(GloboIDUserKeys.EMAIL.value)
            ?.takeIf { !it.isJsonNull }?.run {
            // The verification flag is read from the top-level object, not from inside the email
            // value. It defaults to false when absent.
            val emailVerified: Boolean? =
                jsonObject.get(GloboIDUserEmailKeys.IS_VERIFIED.value)?.takeIf { !it.isJsonNull }?.asBoolean
            GloboIDUserEmail(address = this.asString, isVerified = emailVerified ?: false)
        }
        val phoneNumber: GloboIDUserPhoneNumber? =
            jsonObject.get(GloboIDUserKeys.PHONE_NUMBER.value)?.takeIf { !it.isJsonNull }?.run {
                val phoneVerified: Boolean? =
                    jsonObject.get(GloboIDUserPhoneNumberKeys.IS_VERIFIED.value)?.takeIf { !it.isJsonNull }?.asBoolean
                GloboIDUserPhoneNumber(
                    number = this.asString,
                    isVerified = phoneVerified ?: false
                )
            }
        val cpf: String? = jsonObject.get(GloboIDUserKeys.CPF.value)?.takeIf { !it.isJsonNull }?.asString
        val externalValidationObject: JsonObject? =
            jsonObject.get(GloboIDUserKeys.EXTERNAL_VALIDATION.value)?.takeIf { !it.isJsonNull }?.asJsonObject
        val externalValidationStatus = externalValidationObject?.get(
            ExternalValidationKeys.VALIDATION_STATUS.value
        )?.takeIf { !it.isJsonNull }?.asString
        // The status is null when the external validation object or its status is absent, and it
        // is passed to fromValue as is.
        val externalValidation = ExternalValidation.fromValue(externalValidationStatus)

        val additionalPropertiesType: Type = object : TypeToken<Map<String, Any>>() {}.type
        // The whole object, typed keys included, is converted and then filtered. Gson maps JSON
        // numbers to Double here, so "age": 30 becomes 30.0.
        val additionalProperties: Map<String, Any?> = Gson().fromJson(
            jsonObject.toString(),
            additionalPropertiesType
        )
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
