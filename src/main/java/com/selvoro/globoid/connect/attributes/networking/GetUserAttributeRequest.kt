/*
 * Builds a bodiless OkHttp GET request whose URL is the endpoint alone; the glbID field is not
 * read.
 */
package com.selvoro.globoid.connect.attributes.networking

import okhttp3.Request

internal class GetUserAttributeRequest {

    companion object {

        fun build(params: GetUserAttributeRequestParameters): Request {
            return Request.Builder()
                .url(params.endpoint.toString())
                .get()
                .build()
        }
    }
}
