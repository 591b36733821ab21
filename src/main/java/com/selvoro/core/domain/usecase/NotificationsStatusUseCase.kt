/*
 * Declares one synchronous Boolean query for the notifications status.
 */
package com.selvoro.core.domain.usecase

interface NotificationsStatusUseCase {

    fun getNotificationsStatus(): Boolean
}
