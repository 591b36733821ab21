package com.selvoro.globoid.connect.core.model

import android.net.Uri
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The signed-in user, as read from the id token or the user info; it travels to the account
 * screens as an intent extra.
 */
@Parcelize
class GloboIDUser(
    private val globoId: String,
    val firstName: String?,
    val lastName: String?,
    val fullName: String,
    val gender: String?,
    val birthdate: Date?,
    private val photoUrl: Uri?,
    val address: GloboIDUserAddress?,
    val email: GloboIDUserEmail?,
    val phoneNumber: GloboIDUserPhoneNumber?,
    val cpf: String?,
    val externalValidation: ExternalValidation?,
    val additionalProperties: Map<String, @RawValue Any?>
) : Parcelable {
    val globoID: String
        get() = globoId
    val photoURL: Uri?
        get() = photoUrl
}

@Parcelize
data class GloboIDUserAddress(
    val city: String?,
    val state: String?
) : Parcelable

@Parcelize
data class GloboIDUserEmail(
    val address: String,
    val isVerified: Boolean
) : Parcelable {
    val email: String
        get() = address
}

@Parcelize
data class GloboIDUserPhoneNumber(
    val number: String,
    val isVerified: Boolean
) : Parcelable

/**
 * The state of the user's validation by an outside party, as the server names it.
 */
@Parcelize
data class ExternalValidation(val validationStatus: String) : Parcelable {
    companion object {
        fun fromValue(value: String?): ExternalValidation? = value?.let { ExternalValidation(it) }
    }
}
