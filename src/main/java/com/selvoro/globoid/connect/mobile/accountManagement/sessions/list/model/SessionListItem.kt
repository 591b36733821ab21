package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model

/**
 * One open session as the list shows it; [date] is already formatted.
 */
data class SessionListItem(
    val id: String,
    val ip: String?,
    val location: String?,
    val agent: String?,
    val date: String,
    val isCurrentSession: Boolean
)
