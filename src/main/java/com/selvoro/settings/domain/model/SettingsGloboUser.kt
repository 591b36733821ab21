/*
 * A holder for a user's profile fields, all mutable and nullable.
 */
package com.selvoro.settings.domain.model

data class SettingsGloboUser(
    var name: String?,
    var photoURL: String?,
    var email: String?,
    var gender: String?,
    var globoID: String?,
    var glbId: String?
)
