package com.selvoro.video.player.di

import androidx.annotation.Keep
import kotlin.reflect.KClass

/**
 * Dependency graph for the Player library.
 * Is being used as a container for all the dependencies (services and configurations) of the player.
 */
@Keep
public interface DependencyGraph {
    /**
     * Read-only view of the registry. Invoke the factory to get an instance; depending on the
     * entry, each call creates a new object or returns a shared one.
     */
    public val dependencies: MutableMap<KClass<*>, () -> Any>
}
