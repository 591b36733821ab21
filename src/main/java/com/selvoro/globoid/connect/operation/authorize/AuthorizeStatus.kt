/*
 * Maps authorize status strings to enum constants. from matches by exact, case-sensitive value and
 * falls back to UNPROCESSABLE_STATUS, so it never throws and never returns null.
 */
package com.selvoro.globoid.connect.operation.authorize

enum class AuthorizeStatus(val value: String) {
    AUTHORIZED("authorized"),
    PASSWORD_RESET_REQUIRED("password_reset_required"),
    PENDING_CONFIRMATION("pending_confirmation"),
    PENDING_TERMS_OF_USE("pending_terms_of_use"),
    UNDERAGE_PENDING_RESPONSIBLE_AUTHORIZATION("underage_pending_responsible_authorization"),
    UNDERAGE_PENDING_RESPONSIBLE_EMAIL("underage_pending_responsible_email"),
    UNDERAGE_PENDING_CONFIRMATION("underage_pending_confirmation"),
    UNAUTHORIZED("unauthorized"),
    UNPROCESSABLE_STATUS("unprocessable_status");

    companion object {
        fun from(findValue: String?): AuthorizeStatus {
            // This scans values() linearly; for example, "Authorized" with a capital A, or null,
            // matches nothing and yields UNPROCESSABLE_STATUS.
            return values().find { it.value == findValue } ?: UNPROCESSABLE_STATUS
        }
    }
}
