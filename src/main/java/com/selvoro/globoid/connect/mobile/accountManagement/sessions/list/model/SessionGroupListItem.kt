/*
 * Groups sessions by platform and device type, with a mutable session list and expanded flag.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model

data class SessionGroupListItem(
    val platform: String?,
    val deviceType: DeviceType?,
    val hasCurrentSession: Boolean,
    var sessions: List<SessionListItem>,
    var isExpanded: Boolean = false
)
