/*
 * Saves one user attribute asynchronously and reports only success or an error through the
 * callback.
 */
package com.selvoro.globoid.connect.attributes.service.saveuserattributes

interface SaveUserAttributeService {

    fun execute(parameters: SaveUserAttributeParameters,
                callback: (Result<Unit>) -> Unit)
}
