/*
 * Pairs an event value string with the throwable that caused it.
 */
package com.selvoro.globoid.connect.analytics.events.types

class ErrorEvent(val value: String, val error: Throwable)
