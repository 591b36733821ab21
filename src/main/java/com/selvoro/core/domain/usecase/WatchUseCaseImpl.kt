/*
 * Loads a watch for a date and flags each future event whose id matches a scheduled local
 * notification, returning the watch inside a result.
 */
package com.selvoro.core.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.Watch
import com.selvoro.core.domain.repository.LocalNotificationsRepository
import com.selvoro.core.domain.repository.WatchRepository

import java.util.Date

class WatchUseCaseImpl(
    private val watchRepository: WatchRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : WatchUseCase {
    override suspend fun getByDate(date: Date): SuspendableResult<*, Exception> {
        return SuspendableResult.of<Watch, Exception> {
            // A failed repository result or a non-Watch value throws here, and
            // SuspendableResult.of turns that into a failure.
            val watch = (watchRepository.getByDate(date)).get() as Watch
            localNotificationsRepository.getAllScheduledNotifications().forEach {
                val scheduledNotification = watch.future?.firstOrNull { event ->
                    event.id == it.id
                }
                scheduledNotification?.scheduledNotification = true
            }
            watch
        }
    }
}
