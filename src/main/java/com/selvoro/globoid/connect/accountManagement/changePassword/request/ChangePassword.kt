/*
 * A parcelable value holding the current password, the new password and its confirmation.
 */
package com.selvoro.globoid.connect.accountManagement.changePassword.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChangePassword(
    val currentPassword: String,
    val newPassword: String,
    val newPasswordConfirmation: String
) : Parcelable
