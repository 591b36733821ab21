package com.selvoro.globoid.connect.externaluseragentauth

import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningParameters
import com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement.UserDataEnhancementParameters
import java.io.UnsupportedEncodingException

/**
 * Results never come back as return values; every operation reports through a callback. Sign in
 * and sign up report to an AuthenticateResult. Device activation, auto activation, provisioning
 * and user data requests report to an ExternalUserAgentSessionResult, which has success, failure
 * and cancel. The avatar and family managers take only an error callback, so success or a closed
 * screen produces no call at all. requestUserData may also throw UnsupportedEncodingException
 * straight to the caller, outside its result callback.
 */
interface ExternalUserAgentAuth {

    /**
     *
     * Method to authenticate user with an already signed up account.
     * Method will use preferences to perform authentication with
     * a supported external user agent.
     * The external user agent opens outside app and its the only application
     * that interrupts the sign in process. It must collect user information,
     * authenticate user and return control to your application.
     *
     * @param parameters application parameters to be sent to globo.id
     * @param authenticateResult return object will be provided here
     * @param requestCode associate request with result
     *
     */
    fun signIn(
        parameters: AuthenticateParameters,
        authenticateResult: AuthenticateResult,
        requestCode: String?
    )

    /**
     *
     * Method to register user with a new account.
     * Method will use preferences to perform authentication with
     * a supported external user agent.
     * The external user agent opens outside app and its the only application
     * that interrupts the sign up process. It must collect user information,
     * register user and return control to your application.
     *
     * @param parameters application parameters to be sent to globo.id
     * @param authenticateResult return object will be provided here
     * @param requestCode associate request with result
     *
     */
    fun signUp(
        parameters: AuthenticateParameters,
        authenticateResult: AuthenticateResult,
        requestCode: String?
    )

    /**
     *
     * Method to activate device.
     * Should be called when the app already has a previous provisioned information on an account,
     * currently been out of sync because of losing context, and requires user authentication to
     * synchronize.
     *
     * @param additionalParameters allows providing additional request data
     * @param result internal call to the client with result information
     */
    fun activateDevice(
            additionalParameters: Map<String, String>,
            result: ExternalUserAgentSessionResult
    )

    /**
     *
     * Method to auto activate device.
     * Should be called when the app already has a previous provisioned information on an account,
     * currently been out of sync because of losing context, and there's already a generated user
     * code.
     *
     * @param userCode code already generated and provided to perform auto-login
     * @param additionalParameters allows providing additional request data
     * @param result internal call to the client with result information
     */
    fun autoActivateDevice(
            userCode: String,
            additionalParameters: Map<String, String>,
            result: ExternalUserAgentSessionResult
    )

    /**
     *
     * Method to request profile manager
     *
     * @param onErrorCallback receives the error if the request fails
     */

    fun avatarManager(darkMode: Boolean, onErrorCallback: (Throwable) -> Unit)

    /**
     *
     * Method to request family manager
     *
     * @param onErrorCallback receives the error if the request fails
     */

    fun familyManager(darkMode: Boolean, onErrorCallback: (Throwable) -> Unit)

    /**
     *
     * Method to provision user account.
     *
     * @param result internal call to the client with result information
     */

    fun provision(parameters: ProvisioningParameters, result: ExternalUserAgentSessionResult)

    /**
     *
     * Method to request user data on activity.
     *
     * @param result internal call to the client with result information
     */

    @Throws(UnsupportedEncodingException::class)
    fun requestUserData(parameters: UserDataEnhancementParameters,
                        result: ExternalUserAgentSessionResult)
}
