/*
 * Fetches a user's attributes asynchronously and hands the attribute list or an error to the
 * callback.
 */
package com.selvoro.globoid.connect.attributes.service.getuserattributes

import com.selvoro.globoid.connect.attributes.model.GloboIDUserAttribute

interface GetUserAttributesService {

    fun execute(parameters: GetUserAttributesParameters,
                callback: (Result<List<GloboIDUserAttribute>>) -> Unit)
}
