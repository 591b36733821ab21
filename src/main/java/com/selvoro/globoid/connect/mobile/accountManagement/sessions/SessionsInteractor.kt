/*
 * Converts the session groups returned by FetchSessionsService into list items for the sessions
 * screen. It picks a device icon for each group and formats each session's creation time. It also
 * passes the delete-all request to DeleteAllSessionsService. Both methods suspend, and neither
 * catches service failures.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions

import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.accountManagement.sessions.DeleteAllSessionsService
import com.selvoro.globoid.connect.accountManagement.sessions.FetchSessionsService
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.DeviceType
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionGroupListItem
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionListItem
import java.text.SimpleDateFormat
import java.util.Locale

class SessionsInteractor(
    private val fetchSessionsService: FetchSessionsService,
    private val deleteAllSessionsService: DeleteAllSessionsService
) : SessionsContracts.Interactor {
    override suspend fun loadSessions(): List<SessionGroupListItem> {
        // A new formatter is built on every call with the device locale, so no SimpleDateFormat
        // instance is shared between calls. The pattern prints a two-digit day and month, a
        // four-digit year, the quoted literal às and a 24-hour time, so day 5 of month 3 at 14:07
        // prints as 05/03/<year> às 14:07.
        val formatter = SimpleDateFormat("dd/MM/yyyy 'às' HH:mm", Locale.getDefault())

        return with(fetchSessionsService.execute()) {
            // Group order and count follow the service result, and an empty result gives an empty
            // list.
            map { sessionsGroup ->
                SessionGroupListItem(
                    platform = sessionsGroup.platform,
                    deviceType = with(sessionsGroup.deviceType) {
                        // The raw type string is kept as is. Only the exact, case-sensitive values
                        // mobile and desktop get their own icons, and anything else, such as
                        // Mobile, gets the generic one.
                        DeviceType(
                            type = this,
                            icon = when (this) {
                                "mobile" -> R.drawable.ic_device_phone
                                "desktop" -> R.drawable.ic_device_desktop
                                else -> R.drawable.ic_device_others
                            }
                        )
                    },
                    hasCurrentSession = sessionsGroup.hasCurrentSession,
                    sessions = sessionsGroup.sessions.map { session ->
                        SessionListItem(
                            id = session.id,
                            ip = session.ip,
                            location = session.location,
                            agent = session.agent,
                            date = formatter.format(session.createdAt),
                            isCurrentSession = session.isCurrentSession
                        )
                    }
                )
            }
        }
    }

    override suspend fun deleteAllSessions() {
        // Nothing is caught here, so any exception from the service reaches the caller.
        deleteAllSessionsService.execute()
    }
}
