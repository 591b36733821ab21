/*
 * Declares an asynchronous user-update operation that reports completion through a Result
 * callback.
 */
package com.selvoro.globoid.connect.devices.updateuser

import com.selvoro.globoid.connect.devices.updateuser.dto.UpdateUserParameters

interface UpdateUserService {
    fun execute(
        parameters: UpdateUserParameters,
        callback: (Result<Unit>) -> Unit
    )
}
