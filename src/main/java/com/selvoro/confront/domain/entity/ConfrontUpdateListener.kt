/*
 * Callback that gets one ConfrontLiveEvent per update, plus error and close notifications.
 */
package com.selvoro.confront.domain.entity

interface ConfrontUpdateListener {
  fun onConfrontUpdate(confrontLiveEvent: ConfrontLiveEvent)
  fun onError(throwable: Throwable?, stillRetrying: Boolean)
  fun onClosed()
}
