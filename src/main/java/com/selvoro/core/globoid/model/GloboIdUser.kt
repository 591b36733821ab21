/*
 * Mutable app-side user model built from a library user, plus session values that callers pass in
 * separately.
 */
package com.selvoro.core.globoid.model

import com.selvoro.globoid.connect.core.model.GloboIDUser
import java.util.Date

data class GloboIdUser (
    var name: String,
    var photoURL: String?,
    var email: Email?,
    var gender: String?,
    var birthDate: Date?,
    var globoID: String?,
    var glbId: String?,
    var city: String?,
    var state: String?,
    var accessToken: String?,
    var tokenId: String?,
) {
    /**
     * Copies the library user's fields, turns the photo URL into a string and flattens the address
     * into city and state, while glbId and the tokens come from the caller.
     */
    constructor(globoIdUser: GloboIDUser, glbId: String?, accessToken: String?, tokenId: String?) : this(
        globoIdUser.fullName,
        globoIdUser.photoURL?.toString(),
        globoIdUser.email?.let {
            Email(
                email = it.email,
                isVerified = it.isVerified
            )
        },
        globoIdUser.gender,
        globoIdUser.birthdate,
        globoIdUser.globoID,
        glbId,
        globoIdUser.address?.city,
        globoIdUser.address?.state,
        accessToken,
        tokenId
    )
    /**
     * Email address and its verification flag, copied from the library user's email.
     */
    data class Email(
        var email: String?,
        var isVerified: Boolean
    )
}
