/*
 * Contract for turning the ID token in a token set into a GloboIDUser.
 */
package com.selvoro.globoid.connect.account.decode

import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

internal interface IdTokenDecoder {

    fun decode(tokens: GloboIdConnectTokens): GloboIDUser

}
