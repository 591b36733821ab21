/*
 * Loads the Watch for a date and marks each future item that has a matching scheduled local
 * notification, returning any thrown exception as a failure result.
 */
package com.selvoro.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.Watch
import com.selvoro.domain.repository.LocalNotificationsRepository
import com.selvoro.domain.repository.WatchRepository
import java.util.Date

class WatchUseCaseImpl(
    private val watchRepository: WatchRepository,
    private val localNotificationsRepository: LocalNotificationsRepository
) : WatchUseCase {
    override suspend fun getByDate(date: Date): SuspendableResult<Watch, Exception> {
        return SuspendableResult.of {
            // get() throws when the repository result is a failure, and SuspendableResult.of turns
            // that throw into a failure result instead of letting it propagate.
            val watch = watchRepository.getByDate(date).get()
            // For each scheduled notification, the first future item with the same id gets
            // scheduledNotification set to true. Items with no match keep their existing flag, and
            // a null future list is skipped.
            localNotificationsRepository.getAllScheduledNotifications().forEach { localNotification ->
                watch.future?.firstOrNull { it.id == localNotification.id }?.scheduledNotification = true
            }
            return@of watch
        }
    }
}
