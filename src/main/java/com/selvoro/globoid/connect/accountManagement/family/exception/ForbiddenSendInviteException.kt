/*
 * Exception whose throwable property holds another Throwable that was caught elsewhere.
 */
package com.selvoro.globoid.connect.accountManagement.family.exception

class ForbiddenSendInviteException(val throwable: Throwable): Exception() {
}
