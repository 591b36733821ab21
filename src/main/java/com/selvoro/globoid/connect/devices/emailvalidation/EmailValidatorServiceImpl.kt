/*
 * Checks an e-mail address in two stages: local checks for emptiness and format, then a GET
 * request to an environment-specific endpoint whose status code decides the outcome. Results are
 * never returned. They always go through the callback. Local failures invoke it at once, before
 * any request is made, while server outcomes arrive inside the HTTP client's callback.
 */
package com.selvoro.globoid.connect.devices.emailvalidation

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.emailvalidation.dto.EmailValidationRequest
import com.selvoro.globoid.connect.devices.emailvalidation.dto.EmailValidationRequestParameters
import com.selvoro.globoid.connect.devices.emailvalidation.exception.ExistingUserException
import com.selvoro.globoid.connect.devices.emailvalidation.exception.ForbiddenEmailException
import com.selvoro.globoid.connect.devices.emailvalidation.exception.InvalidEmailException
import com.selvoro.globoid.connect.devices.emailvalidation.exception.RequiredEmailException
import com.selvoro.globoid.connect.devices.emailvalidation.exception.UnexpectedResponseException
import java.util.regex.Pattern

class EmailValidatorServiceImpl(
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient(),
) : EmailValidatorService {
    private val emailRegex: Pattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    private fun String.isEmailFormat() = emailRegex.matcher(this).matches()

    override fun validate(
        email: String,
        callback: (Result<Unit>) -> Unit,
    ) {
        // Emptiness is tested before format, so "" yields RequiredEmailException rather than
        // InvalidEmailException, while " " fails the pattern and yields InvalidEmailException.
        if (email.isEmpty()) {
            callback(Result.failure(RequiredEmailException()))
            return
        }
        if (!email.isEmailFormat()) {
            callback(Result.failure(InvalidEmailException()))
            return
        }

        // The configuration is rebuilt from the global settings on every call, so the endpoint
        // follows whichever environment is currently set.
        val configuration = DevicesConfiguration(GloboIdSettingsInstance.globoIdSettings.environment)
        val requestParam = EmailValidationRequestParameters(configuration.emailValidationEndpoint(email))
        val request = EmailValidationRequest.build(requestParam)
        // A 404 means the e-mail is not registered yet; a 200 means a user already exists
        httpClient.request(request) { result ->
            result.exceptionOrNull()?.let {
                // Only HttpResponseException carries a status code to inspect; any other failure,
                // such as a network error, maps to UnexpectedResponseException.
                if (it is HttpResponseException) {
                    when (it.response.code) {
                        403 -> callback(Result.failure(ForbiddenEmailException()))
                        404 -> callback(Result.success(Unit))
                        else -> callback(Result.failure(UnexpectedResponseException()))
                    }
                } else {
                    callback(Result.failure(UnexpectedResponseException()))
                }
            } ?: run {
                // getOrThrow cannot throw here because the exception was null. Among successful
                // codes, only 200 has meaning, and any other code is treated as unexpected.
                when (result.getOrThrow().code) {
                    200 -> callback(Result.failure(ExistingUserException()))
                    else -> callback(Result.failure(UnexpectedResponseException()))
                }
            }
        }
    }
}
