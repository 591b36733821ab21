/*
 * Suspending contract that changes the password described by a ChangePassword request.
 */
package com.selvoro.globoid.connect.accountManagement.changePassword

import com.selvoro.globoid.connect.accountManagement.changePassword.request.ChangePassword

interface ChangePasswordService {

    suspend fun execute(changePassword: ChangePassword)
}
