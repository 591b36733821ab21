/*
 * Declares the connect layer's operations, each reporting its outcome through a Kotlin Result
 * passed to a callback rather than by returning or throwing. Every asynchronous member except
 * performAction also takes a GloboIdConnectThread. storedUser is the only synchronous member, and
 * its result may be null.
 */
package com.selvoro.globoid.connect.operation

import com.selvoro.globoid.connect.authz.domain.model.AEID
import com.selvoro.globoid.connect.core.GloboIdConnectThread
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus
import com.selvoro.globoid.connect.operation.performaction.PerformActionParameters

interface Operations {
    fun authorize(
        serviceID: Int,
        globoIdConnectThread: GloboIdConnectThread,
        authorizeCallback: (Result<AuthorizeStatus>) -> Unit
    )

    fun authorize(
        aeidType: String,
        globoIdConnectThread: GloboIdConnectThread,
        authZcallback: (Result<List<AEID>>) -> Unit
    )

    fun authorize(
        aeidType: String,
        aeids: List<String>,
        globoIdConnectThread: GloboIdConnectThread,
        authZcallback: (Result<List<AEID>>) -> Unit
    )

    /**
     * Statuses come back as one map keyed by Int, so a caller asking about several IDs receives a
     * single callback rather than one per ID.
     */
    fun multiAuthorize(
        serviceID: List<Int>,
        globoIdConnectThread: GloboIdConnectThread,
        multiAuthorizeCallback: (Result<Map<Int, AuthorizeStatus>>) -> Unit
    )

    /**
     * The default value lets callers pass only the callback, using trailing-lambda syntax.
     */
    fun performAction(
        parameters: PerformActionParameters = PerformActionParameters(false),
        callback: (Result<GloboIdConnectTokens>) -> Unit
    )

    fun userInfo(
        tokens: GloboIdConnectTokens,
        globoIdConnectThread: GloboIdConnectThread,
        userInfoCallback: (Result<GloboIDUser>) -> Unit
    )

    fun signOut(
        globoIdConnectThread: GloboIdConnectThread,
        signOutCallback: (Result<Unit>) -> Unit
    )

    fun storedUser(): GloboIDUser?
}
