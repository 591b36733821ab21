/*
 * Mutable user record built from a library GloboIDUser plus a separately supplied glbId and access
 * token. The secondary constructor flattens the nested email and address into plain fields and
 * turns the photo URL into a string.
 */
package com.selvoro.globoid.model

import com.selvoro.globoid.connect.core.model.GloboIDUser
import java.util.Date

data class GloboIdUser(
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
) {
    data class Email(var email: String?, var isVerified: Boolean)

    /**
     * Only name must be non-null. A null photo URL, email or address in the library user leaves
     * the matching fields null.
     */
    constructor(globoIdUser: GloboIDUser, glbId: String?, accessToken: String?) : this(
        name = globoIdUser.fullName,
        photoURL = globoIdUser.photoURL?.toString(),
        email = globoIdUser.email?.let {
            Email(
                email = it.email,
                isVerified = it.isVerified
            )
        },
        gender = globoIdUser.gender,
        birthDate = globoIdUser.birthdate,
        globoID = globoIdUser.globoID,
        glbId = glbId,
        city = globoIdUser.address?.city,
        state = globoIdUser.address?.state,
        accessToken = accessToken,
    )
}
