/*
 * Turns validation parameters into a bodyless OkHttp GET request whose URL is the endpoint Uri's
 * string form.
 */
package com.selvoro.globoid.connect.devices.emailvalidation.dto

import okhttp3.Request

internal class EmailValidationRequest {

    companion object {

        /**
         * Builds an email validation request
         */
        fun build(params: EmailValidationRequestParameters): Request {
            return Request.Builder()
                .url(params.endpoint.toString())
                .get()
                .build()
        }
    }
}
