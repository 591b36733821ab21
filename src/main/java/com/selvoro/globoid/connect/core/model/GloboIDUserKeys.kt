/*
 * Maps each user field to the claim name it is read under, and holds the names of the keys found
 * inside the address, e-mail, phone and external validation data. Renaming a constant changes
 * nothing outside Kotlin, but changing a value changes which claim is read.
 */
package com.selvoro.globoid.connect.core.model

/**
 * Claim names of the user in the id token and the user info.
 */
enum class GloboIDUserKeys(val value: String) {
    GLOBO_ID("globo_id"),
    FIRST_NAME("given_name"),
    LAST_NAME("family_name"),
    FULL_NAME("name"),
    GENDER("gender"),
    BIRTHDATE("birthdate"),
    PHOTO_URL("picture"),
    ADDRESS("address"),
    EMAIL("email"),
    PHONE_NUMBER("phone_number"),
    CPF("cpf"),
    EXTERNAL_VALIDATION("external_validation")
}

/**
 * City and state keys, matching the fields of GloboIDUserAddress.
 */
enum class GloboIDUserAddressKeys(val value: String) {
    CITY("city"),
    STATE("state")
}

enum class GloboIDUserEmailKeys(val value: String) {
    IS_VERIFIED("email_verified")
}

enum class GloboIDUserPhoneNumberKeys(val value: String) {
    IS_VERIFIED("phone_number_verified")
}

/**
 * Key of the status that becomes ExternalValidation.validationStatus.
 */
enum class ExternalValidationKeys(val value: String) {
    VALIDATION_STATUS("validationStatus")
}
