/*
 * Mirrors the library's AuthorizeStatus as an app-side enum. Library values come in through the
 * companion converter, and they go back out only when the enum is turned into text.
 */
package com.selvoro.core.globoid.model

import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus

enum class GloboIdAuthorizeStatus {
    AUTHORIZED,
    PASSWORD_RESET_REQUIRED,
    PENDING_CONFIRMATION,
    PENDING_TERMS_OF_USE,
    UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION,
    UNDERAGE_PENDING_RESPONSIBLE_EMAIL,
    UNDERAGE_PENDING_CONFIRMATION,
    UNAUTHORIZED;

    /**
     * Maps each entry to the library value of the same name; it is private, so only toString uses
     * it.
     */
    private fun toAuthorizeStatus(): AuthorizeStatus = when (this) {
        AUTHORIZED -> AuthorizeStatus.AUTHORIZED
        PASSWORD_RESET_REQUIRED -> AuthorizeStatus.PASSWORD_RESET_REQUIRED
        PENDING_CONFIRMATION -> AuthorizeStatus.PENDING_CONFIRMATION
        PENDING_TERMS_OF_USE -> AuthorizeStatus.PENDING_TERMS_OF_USE
        UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION -> AuthorizeStatus.UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION
        UNDERAGE_PENDING_RESPONSIBLE_EMAIL -> AuthorizeStatus.UNDERAGE_PENDING_RESPONSIBLE_EMAIL
        UNDERAGE_PENDING_CONFIRMATION -> AuthorizeStatus.UNDERAGE_PENDING_CONFIRMATION
        UNAUTHORIZED -> AuthorizeStatus.UNAUTHORIZED
    }

    companion object {
        /**
         * Converts a library status, and each listed value maps to the entry of the same name.
         */
        fun fromAuthorizeStatus(status: AuthorizeStatus): GloboIdAuthorizeStatus = when (status) {
            AuthorizeStatus.AUTHORIZED -> AUTHORIZED
            AuthorizeStatus.PASSWORD_RESET_REQUIRED -> PASSWORD_RESET_REQUIRED
            AuthorizeStatus.PENDING_CONFIRMATION -> PENDING_CONFIRMATION
            AuthorizeStatus.PENDING_TERMS_OF_USE -> PENDING_TERMS_OF_USE
            AuthorizeStatus.UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION -> UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION
            AuthorizeStatus.UNDERAGE_PENDING_RESPONSIBLE_EMAIL -> UNDERAGE_PENDING_RESPONSIBLE_EMAIL
            AuthorizeStatus.UNDERAGE_PENDING_CONFIRMATION -> UNDERAGE_PENDING_CONFIRMATION
            AuthorizeStatus.UNAUTHORIZED -> UNAUTHORIZED
            else -> UNAUTHORIZED
        }
    }

    /**
     * Returns the library enum's string form, so the text matches what the library itself prints
     * rather than this enum's own name.
     */
    override fun toString(): String {
        return toAuthorizeStatus().toString()
    }
}
