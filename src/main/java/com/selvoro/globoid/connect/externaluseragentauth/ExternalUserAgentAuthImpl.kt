/*
 * Implements the external user agent interface by passing each request to a service built from the
 * stored Context, with analytics published through EventBus around the call. Sign-in, sign-up,
 * device activation, auto activation, provisioning and user-data requests first publish an
 * operation event. The last four of these wrap the caller's result in an anonymous
 * ExternalUserAgentSessionResult, which publishes a success or error event before forwarding the
 * outcome. Cancellation is forwarded without any event, and the avatar and family manager calls
 * publish nothing and only pass errors through.
 */
package com.selvoro.globoid.connect.externaluseragentauth

import android.content.Context
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.externaluseragentauth.activatedevice.ActivateDeviceServiceProvider
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticateServiceProvider
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult
import com.selvoro.globoid.connect.externaluseragentauth.autoactivatedevice.AutoActivateDeviceServiceProvider
import com.selvoro.globoid.connect.externaluseragentauth.avatarmanager.ExternalAvatarManagerServiceImpl
import com.selvoro.globoid.connect.externaluseragentauth.familymanager.ExternalFamilyManagerServiceImpl
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningParameters
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningServiceImpl
import com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement.UserDataEnhancementParameters
import com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement.UserDataEnhancementServiceImpl
import java.io.UnsupportedEncodingException

/**
 * The Context is kept for the object's lifetime and handed to each provider or service created per
 * call. No service instance is reused between calls.
 */
internal class ExternalUserAgentAuthImpl(
        private val context: Context
) : ExternalUserAgentAuth {

    /**
     * Only the start of the operation is published here. The outcome goes straight to
     * authenticateResult, with no success or error event from this class.
     */
    override fun signIn(
            parameters: AuthenticateParameters,
            authenticateResult: AuthenticateResult,
            requestCode: String?
    ) {
        EventBus.publisher.publish(OperationEventType.SIGN_IN_WITH_EXTERNAL_USER_AGENT)
        AuthenticateServiceProvider(context).provide()
                .signIn(parameters, authenticateResult, requestCode)
    }

    /**
     * Same shape as signIn: the operation event goes first, then the provided service handles
     * sign-up and reports to authenticateResult.
     */
    override fun signUp(
            parameters: AuthenticateParameters,
            authenticateResult: AuthenticateResult,
            requestCode: String?
    ) {
        EventBus.publisher.publish(OperationEventType.SIGN_UP_WITH_EXTERNAL_USER_AGENT)
        AuthenticateServiceProvider(context).provide()
                .signUp(parameters, authenticateResult, requestCode)
    }

    override fun activateDevice(
            additionalParameters: Map<String, String>,
            result: ExternalUserAgentSessionResult
    ) {
        EventBus.publisher.publish(OperationEventType.ACTIVATE_DEVICE)
        // The wrapper sits between the service and the caller, so each success or failure is
        // published to EventBus before the caller's own callback runs.
        ActivateDeviceServiceProvider(context).provide()
                .execute(additionalParameters, object : ExternalUserAgentSessionResult() {
                    override fun onSuccess() {
                        EventBus.publisher.publish(SuccessEventType.ACTIVATE_DEVICE)
                        result.onSuccess()
                    }

                    override fun onFailure(error: Throwable) {
                        // The error event carries the enum's value as its type plus the original
                        // Throwable, and the same Throwable is then passed unchanged to the
                        // caller.
                        EventBus.publisher.publish(ErrorEvent(ErrorEventType.ACTIVATE_DEVICE_ERROR.value, error))
                        result.onFailure(error)
                    }

                    // Cancellation publishes no event, unlike success and failure.
                    override fun onCancel() {
                        result.onCancel()
                    }
                })
    }

    /**
     * Same wrapping as activateDevice, but userCode is passed to the service along with the extra
     * parameters, and the events use the auto-activation types.
     */
    override fun autoActivateDevice(
            userCode: String,
            additionalParameters: Map<String, String>,
            result: ExternalUserAgentSessionResult
    ) {
        EventBus.publisher.publish(OperationEventType.AUTO_ACTIVATE_DEVICE)
        AutoActivateDeviceServiceProvider(context).provide()
                .execute(userCode, additionalParameters, object : ExternalUserAgentSessionResult() {
                    override fun onSuccess() {
                        EventBus.publisher.publish(SuccessEventType.AUTO_ACTIVATE_DEVICE)
                        result.onSuccess()
                    }

                    override fun onFailure(error: Throwable) {
                        EventBus.publisher.publish(ErrorEvent(ErrorEventType.AUTO_ACTIVATE_DEVICE_ERROR.value, error))
                        result.onFailure(error)
                    }

                    override fun onCancel() {
                        result.onCancel()
                    }
                })
    }

    /**
     * No EventBus events here. The lambda only forwards each error to onErrorCallback, and
     * darkMode goes to the service unchanged.
     */
    override fun avatarManager(darkMode: Boolean, onErrorCallback: (Throwable) -> Unit) {
        ExternalAvatarManagerServiceImpl(context).execute(darkMode) { error ->
            onErrorCallback(error)
        }
    }

    /**
     * Mirrors avatarManager with the family manager service: no events, and errors are forwarded
     * as they are.
     */
    override fun familyManager(darkMode: Boolean, onErrorCallback: (Throwable) -> Unit) {
        ExternalFamilyManagerServiceImpl(context).execute(darkMode) { error ->
            onErrorCallback(error)
        }
    }

    /**
     * The service is built directly rather than through a provider, as in the activation and
     * sign-in flows, but results are wrapped the same way.
     */
    override fun provision(
            parameters: ProvisioningParameters,
            result: ExternalUserAgentSessionResult
    ) {
        EventBus.publisher.publish(OperationEventType.PROVISION)
        ProvisioningServiceImpl(context).execute(
                parameters,
                object : ExternalUserAgentSessionResult() {
                    override fun onSuccess() {
                        EventBus.publisher.publish(SuccessEventType.PROVISION)
                        result.onSuccess()
                    }

                    override fun onFailure(error: Throwable) {
                        EventBus.publisher.publish(ErrorEvent(ErrorEventType.PROVISION_ERROR.value, error))
                        result.onFailure(error)
                    }

                    override fun onCancel() {
                        result.onCancel()
                    }
                })
    }

    /**
     * UnsupportedEncodingException is not caught here, so if it is raised it reaches the caller
     * after the operation event has already been published.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun requestUserData(parameters: UserDataEnhancementParameters,
                                 result: ExternalUserAgentSessionResult) {

        EventBus.publisher.publish(OperationEventType.REQUEST_USER_DATA)
        UserDataEnhancementServiceImpl(context).execute(
                parameters,
                object : ExternalUserAgentSessionResult() {
                    override fun onSuccess() {
                        EventBus.publisher.publish(SuccessEventType.REQUEST_USER_DATA)
                        result.onSuccess()
                    }

                    override fun onFailure(error: Throwable) {
                        EventBus.publisher.publish(ErrorEvent(ErrorEventType.REQUEST_USER_DATA_ERROR.value, error))
                        result.onFailure(error)
                    }

                    // Cancellation is forwarded without an event, as in every wrapped flow.
                    override fun onCancel() {
                        result.onCancel()
                    }
                })
    }
}
