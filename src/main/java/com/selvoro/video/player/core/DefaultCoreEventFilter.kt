/*
 * Uses the base core event set unchanged, without overriding filterEvents.
 */
package com.selvoro.video.player.core

class DefaultCoreEventFilter : CoreEventFilter()
