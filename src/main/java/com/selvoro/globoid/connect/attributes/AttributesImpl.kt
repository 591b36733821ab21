/*
 * Reads and saves the logged-in user's attributes. It first loads the stored tokens from
 * AccountService and then calls the matching attribute service with the token's glbId. Each public
 * method resolves the tokens, and its private process counterpart builds a fresh HttpClientImpl
 * and service, so no network objects are kept between calls. Every authentication gap reaches the
 * caller as NotAuthenticatedException: a token lookup error, a lookup with no tokens, or tokens
 * without a glbId.
 */
package com.selvoro.globoid.connect.attributes

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.attributes.model.GloboIDAttributesSettings
import com.selvoro.globoid.connect.attributes.model.GloboIDUserAttribute
import com.selvoro.globoid.connect.attributes.service.getuserattributes.GetUserAttributesParameters
import com.selvoro.globoid.connect.attributes.service.getuserattributes.GetUserAttributesServiceImpl
import com.selvoro.globoid.connect.attributes.service.saveuserattributes.SaveUserAttributeParameters
import com.selvoro.globoid.connect.attributes.service.saveuserattributes.SaveUserAttributeServiceImpl
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.networking.client.HttpClientImpl
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException

internal class AttributesImpl(
    private val accountService: AccountService,
    private val settings: GloboIdConnectSettings,
    private val globoIDAttributesSettings: GloboIDAttributesSettings,
) : Attributes {
    private fun processGetUserAttributes(
        tokens: GloboIdConnectTokens,
        callback: (Result<List<GloboIDUserAttribute>>) -> Unit,
    ) {
        // A null glbId skips the request entirely and fails with NotAuthenticatedException.
        tokens.glbId?.let { glbId ->
            val httpClient = HttpClientImpl()
            // The service settings take the environment from the connect settings and the client
            // ID from globoIDAttributesSettings.
            val getUserAttributesService =
                GetUserAttributesServiceImpl(
                    httpClient =
                        httpClient,
                    settings =
                        GloboIDAttributesSettings(
                            environment =
                                settings.environment,
                            clientID =
                                globoIDAttributesSettings.clientID,
                        ),
                )

            // The caller's callback is passed straight through, so its result comes directly from
            // the service.
            getUserAttributesService.execute(
                GetUserAttributesParameters(
                    glbID = glbId,
                ),
                callback,
            )
        } ?: run {
            callback(Result.failure(NotAuthenticatedException()))
        }
    }

    private fun processSaveUserAttributes(
        userAttribute: GloboIDUserAttribute,
        tokens: GloboIdConnectTokens,
        callback: (Result<Unit>) -> Unit,
    ) {
        tokens.glbId?.let { glbId ->
            val httpClient = HttpClientImpl()
            val saveUserAttributesService =
                SaveUserAttributeServiceImpl(
                    httpClient =
                        httpClient,
                    settings =
                        GloboIDAttributesSettings(
                            environment =
                                settings.environment,
                            clientID =
                                globoIDAttributesSettings.clientID,
                        ),
                )

            // Unlike the read path, the client ID is also sent inside the parameters, along with
            // the glbId and the attribute being saved.
            saveUserAttributesService.execute(
                SaveUserAttributeParameters(
                    clientID =
                        globoIDAttributesSettings.clientID,
                    glbID =
                        glbId,
                    userAttribute =
                        userAttribute,
                ),
                callback,
            )
        } ?: run {
            callback(Result.failure(NotAuthenticatedException()))
        }
    }

    override fun getUserAttributes(callback: (Result<List<GloboIDUserAttribute>>) -> Unit) {
        // Any exception from the token lookup is replaced by NotAuthenticatedException, and the
        // original cause is not passed on.
        accountService.getGloboTokensFromAccount(
            callback = { result ->
                result.exceptionOrNull()?.let {
                    callback(Result.failure(NotAuthenticatedException()))
                } ?: run {
                    // This covers a success that holds null tokens, which fails with the same
                    // exception type as a lookup error.
                    result.getOrNull()?.let {
                        processGetUserAttributes(it, callback)
                    } ?: run {
                        callback(Result.failure(NotAuthenticatedException()))
                    }
                }
            },
        )
    }

    override fun saveUserAttributes(
        userAttribute: GloboIDUserAttribute,
        callback: (Result<Unit>) -> Unit,
    ) {
        // Tokens are resolved the same way as in getUserAttributes, and userAttribute is carried
        // unchanged to processSaveUserAttributes.
        accountService.getGloboTokensFromAccount(
            callback = { result ->
                result.exceptionOrNull()?.let {
                    callback(Result.failure(NotAuthenticatedException()))
                } ?: run {
                    result.getOrNull()?.let {
                        processSaveUserAttributes(userAttribute, it, callback)
                    } ?: run {
                        callback(Result.failure(NotAuthenticatedException()))
                    }
                }
            },
        )
    }
}
