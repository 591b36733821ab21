/*
 * Mirrors the library's AuthorizeStatus as a model enum, with one constant for each
 * AuthorizeStatus value it names. fromAuthorizeStatus converts incoming library values into this
 * enum. toString goes the other way through the private mapping, so each constant prints as its
 * matching library value.
 */
package com.selvoro.globoid.model

import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus

enum class GloboIdAuthorizeStatus {
    AUTHORIZED, PASSWORD_RESET_REQUIRED, PENDING_CONFIRMATION, PENDING_TERMS_OF_USE,
    UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION, UNDERAGE_PENDING_RESPONSIBLE_EMAIL,
    UNDERAGE_PENDING_CONFIRMATION, UNAUTHORIZED;

    /**
     * This when has no else, so a constant added to this enum will not compile until it is mapped.
     * Only toString calls it.
     */
    private fun toAuthorizeStatus(): AuthorizeStatus {
        return when (this) {
            AUTHORIZED -> AuthorizeStatus.AUTHORIZED
            PASSWORD_RESET_REQUIRED -> AuthorizeStatus.PASSWORD_RESET_REQUIRED
            PENDING_CONFIRMATION -> AuthorizeStatus.PENDING_CONFIRMATION
            PENDING_TERMS_OF_USE -> AuthorizeStatus.PENDING_TERMS_OF_USE
            UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION -> AuthorizeStatus.UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION
            UNDERAGE_PENDING_RESPONSIBLE_EMAIL -> AuthorizeStatus.UNDERAGE_PENDING_RESPONSIBLE_EMAIL
            UNDERAGE_PENDING_CONFIRMATION -> AuthorizeStatus.UNDERAGE_PENDING_CONFIRMATION
            UNAUTHORIZED -> AuthorizeStatus.UNAUTHORIZED
        }
    }

    /**
     * The text comes from AuthorizeStatus.toString of the mapped value. For example,
     * PENDING_TERMS_OF_USE prints whatever AuthorizeStatus.PENDING_TERMS_OF_USE prints, not this
     * enum's own name.
     */
    override fun toString(): String {
        return this.toAuthorizeStatus().toString()
    }

    companion object {
        /**
         * Unlike the reverse mapping, this when ends in an else branch. Any AuthorizeStatus value
         * not listed falls back to UNAUTHORIZED instead of failing.
         */
        fun fromAuthorizeStatus(status: AuthorizeStatus): GloboIdAuthorizeStatus {
            return when (status) {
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
    }
}
