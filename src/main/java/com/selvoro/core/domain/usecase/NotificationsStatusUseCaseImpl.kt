/*
 * Reports the notifications status by returning UrbanRepository's userNotifications flag as read,
 * with no further logic.
 */
package com.selvoro.core.domain.usecase

import com.selvoro.core.domain.usecase.urban.UrbanRepository

class NotificationsStatusUseCaseImpl(private val urbanRepository: UrbanRepository) : NotificationsStatusUseCase {

    override fun getNotificationsStatus(): Boolean {
        return urbanRepository.userNotifications
    }
}
