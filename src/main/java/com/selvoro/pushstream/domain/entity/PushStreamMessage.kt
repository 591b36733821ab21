/*
 * Raw message envelope; text is typed Any, so any value fits.
 */
package com.selvoro.pushstream.domain.entity

data class PushStreamMessage(
    val id: String,
    val channel: String,
    val text: Any,
    val tag: String,
    val time: String,
    val eventid: String
)
