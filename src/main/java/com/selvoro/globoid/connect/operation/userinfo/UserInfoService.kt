/*
 * Declares a suspending call that turns a set of connect tokens into a GloboIDUser.
 */
package com.selvoro.globoid.connect.operation.userinfo

import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

interface UserInfoService {
    suspend fun execute(tokens: GloboIdConnectTokens): GloboIDUser
}
