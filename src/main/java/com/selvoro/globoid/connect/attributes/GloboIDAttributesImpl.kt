/*
 * Wraps AttributesImpl with analytics. Each call publishes an operation event to EventBus and
 * delegates to a newly built AttributesImpl. It then publishes a success or error event before
 * forwarding the result unchanged to the caller. Because each call builds a new AttributesImpl,
 * requests share only the injected services and settings.
 */
package com.selvoro.globoid.connect.attributes

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.attributes.model.GloboIDAttributesSettings
import com.selvoro.globoid.connect.attributes.model.GloboIDUserAttribute
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings

internal class GloboIDAttributesImpl(
    private val accountService: AccountService,
    private val globoIDAttributesSettings: GloboIDAttributesSettings,
    private val settings: GloboIdConnectSettings,
) : GloboIDAttributes {
    override fun getUserAttributes(callback: (Result<List<GloboIDUserAttribute>>) -> Unit) {
        // The operation event is published before the token lookup, so it goes out even when the
        // call later fails for lack of authentication.
        EventBus.publisher.publish(OperationEventType.GET_USER_ATTRIBUTES)

        AttributesImpl(
            accountService = accountService,
            settings = settings,
            globoIDAttributesSettings = globoIDAttributesSettings,
        ).getUserAttributes(
            callback = { result ->
                result.exceptionOrNull() ?: run {
                    // getOrThrow cannot throw here, because this branch runs only when
                    // exceptionOrNull returned null.
                    val userAttributes = result.getOrThrow()

                    // The success event is published before the caller's callback runs.
                    EventBus.publisher.publish(SuccessEventType.GET_USER_ATTRIBUTES)

                    callback(Result.success(userAttributes))
                }

                result.exceptionOrNull() ?.let { throwable ->
                    EventBus.publisher.publish(
                        ErrorEvent(
                            value = ErrorEventType.GET_USER_ATTRIBUTES_ERROR.value,
                            error = throwable
                        )
                    )

                    // The error event carries the same throwable the caller receives, such as the
                    // NotAuthenticatedException produced by AttributesImpl.
                    callback(Result.failure(throwable))
                }
            },
        )
    }

    override fun saveUserAttributes(
        userAttribute: GloboIDUserAttribute,
        callback: (Result<Unit>) -> Unit,
    ) {
        // This mirrors getUserAttributes with the save event types. On success the callback
        // receives Unit.
        EventBus.publisher.publish(OperationEventType.SAVE_USER_ATTRIBUTE)

        AttributesImpl(
            accountService = accountService,
            settings = settings,
            globoIDAttributesSettings = globoIDAttributesSettings,
        ).saveUserAttributes(
            userAttribute = userAttribute,
            callback = { result ->
                result.exceptionOrNull() ?: run {
                    val unit = result.getOrThrow()

                    EventBus.publisher.publish(SuccessEventType.SAVE_USER_ATTRIBUTE)

                    callback(Result.success(unit))
                }

                result.exceptionOrNull() ?.let { throwable ->
                    EventBus.publisher.publish(
                        ErrorEvent(
                            value = ErrorEventType.SAVE_USER_ATTRIBUTE_ERROR.value,
                            error = throwable
                        )
                    )

                    callback(Result.failure(throwable))
                }
            },
        )
    }
}
