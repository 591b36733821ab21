/*
 * Builds the device-service endpoint addresses for one environment: PROD uses a fixed host, and
 * any other environment puts its lowercased enum name into an internal host. Each method calls
 * host() to get a new StringBuilder and appends its own path. Most methods then parse the result
 * into a Uri. Three return the builder itself so callers can keep appending.
 */
package com.selvoro.globoid.connect.devices

import android.net.Uri

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

class DevicesConfiguration(private val environment: GloboIDEnvironment) {
    /**
     * A lambda rather than a value, so every call returns a fresh builder and one endpoint's
     * append never shows up in another endpoint's result.
     */
    var host = {
        when (environment) {
            GloboIDEnvironment.PROD -> StringBuilder("https://devices.id.example")
            else -> StringBuilder("https://devices.id.${environment.name.lowercase()}.internal.example")
        }
    }

    fun validateCpfEndpoint(): Uri = Uri.parse(
        host().append("/api/v1/users/verify/doc-number").toString()
    )

    fun updateUserEndpoint(): Uri = Uri.parse(
        host().append("/api/v1/users").toString()
    )

    fun emailValidationEndpoint(email: String): Uri =
        Uri.parse(host().append("/api/v1/users/$email").toString())

    fun refreshTokenEndpoint(): Uri = Uri.parse(
        host().append("/api/v1/refresh-token").toString()
    )

    fun signInEndpoint(): Uri =
        Uri.parse(
            host()
                .append("/api/v1/sign-in").toString()
        )

    fun signUpEndpoint(): Uri = Uri.parse(
        host().append("/api/v1/sign-up").toString()
    )

    fun settingsEndpoint(): Uri = Uri.parse(
        host()
            .append("/api/v1/settings").toString()
    )

    fun validateTriadEndpoint(): Uri = Uri.parse(
        host()
            .append("/api/v1/users/validate/external").toString()
    )

    fun multiAuthorizeEndpoint(): Uri = Uri.parse(
        host()
            .append("/api/v1/authorize/service").toString()
    )

    fun authorizeEndpoint(): Uri = Uri.parse(
        host()
            .append("/api/v1/authorize").toString()
    )

    /**
     * Returns the device_authorization path; deviceActivationEndpoint below adds /token to the
     * same base.
     */
    fun deviceActivationCodeEndpoint(): Uri = Uri.parse(
        host()
            .append("/api/v1/device_authorization").toString()
    )

    /**
     * DeviceActivationServiceImpl posts the activation form to this address.
     */
    fun deviceActivationEndpoint(): Uri = Uri.parse(
        host()
            .append("/api/v1/device_authorization/token").toString()
    )

    fun glbIdUserInfoEndpoint(): Uri = Uri.parse(host().append("/api/v1/glbid/userinfo").toString())
    fun glbIdSignoutEndpoint(): Uri = Uri.parse(host().append("/api/v1/glbid/logout").toString())
    /**
     * The service id becomes the last path segment, so 42 yields /api/v1/glbid/login/42.
     */
    fun glbidLoginEndpoint(serviceId: Int): Uri =
        Uri.parse(host().append("/api/v1/glbid/login/$serviceId").toString())

    fun glbIdSignUpEndpoint(): Uri = Uri.parse(host().append("/api/v1/glbid/sign-up").toString())
    fun glbIdSignInEndpoint(serviceId: Int): Uri =
        Uri.parse(host().append("/api/v1/glbid/sign-in/$serviceId").toString())

    fun privacyPolicyEndpoint(): Uri =
        Uri.parse(host().append("/api/v1/privacy-policy").toString())

    fun userProductDeviceEndpoint(): Uri =
        Uri.parse(host().append("/api/v1/segid/ingest").toString())

    fun sdkRegisterEndpoint(): Uri =
        Uri.parse(host().append("/api/v1/sdk/register").toString())

    /**
     * The client id is appended as the final path segment without further processing.
     */
    fun termsOfUseEndpoint(clientId: String): Uri =
        Uri.parse(host().append("/api/v1/terms-of-use/$clientId").toString())

    /**
     * Returns the unparsed builder so the caller can append more before converting; mutating it
     * does not affect later calls.
     */
    fun externalEndpoint(): StringBuilder =
        host().append("/external")

    fun authZAeidTypeEndpoint(): Uri =
        Uri.parse(host().append("/api/v1/authorize/aeid-type").toString())

    fun authZAeidEndpoint(): Uri =
        Uri.parse(host().append("/api/v1/authorize/aeid").toString())

    /**
     * Like the sign-up variant below, this returns a builder, so serviceId 7 gives
     * .../auth/sign-in/7 ready for further appending.
     */
    fun glbIdExternalUserAgentSignInEndpoint(serviceId: Int): StringBuilder =
        host().append("/auth/sign-in/$serviceId")

    fun glbIdExternalUserAgentSignUpEndpoint(serviceId: Int): StringBuilder =
        host().append("/auth/sign-up/$serviceId")


}
