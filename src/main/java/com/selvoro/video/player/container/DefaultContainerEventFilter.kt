/*
 * Keeps the base container event set unchanged, since filterEvents isn't overridden.
 */
package com.selvoro.video.player.container

class DefaultContainerEventFilter : ContainerEventFilter()
