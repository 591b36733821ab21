package com.selvoro.globoid.connect.core.model

import android.net.Uri
import java.util.Date

/**
 * The signed-in user, as read from the id token or the user info.
 */
class GloboIDUser(
    globoId: String,
    val firstName: String?,
    val lastName: String?,
    val fullName: String,
    val gender: String?,
    val birthdate: Date?,
    photoUrl: Uri?,
    val address: GloboIDUserAddress?,
    val email: GloboIDUserEmail?,
    val phoneNumber: GloboIDUserPhoneNumber?,
    val cpf: String?,
    val externalValidation: ExternalValidation?,
    val additionalProperties: Map<String, Any?>
) {
    val globoID: String = globoId
    val photoURL: Uri? = photoUrl
}

data class GloboIDUserAddress(
    val city: String?,
    val state: String?
)

data class GloboIDUserEmail(
    val address: String,
    val isVerified: Boolean
) {
    val email: String
        get() = address
}

data class GloboIDUserPhoneNumber(
    val number: String,
    val isVerified: Boolean
)

/**
 * The state of the user's validation by an outside party, as the server names it.
 */
data class ExternalValidation(val validationStatus: String) {
    companion object {
        fun fromValue(value: String?): ExternalValidation? = value?.let { ExternalValidation(it) }
    }
}
