/*
 * Exposes one process-wide graph whose dependencies map is that of the graph created when this
 * object initialises.
 */
package com.selvoro.video.player.di

import kotlin.reflect.KClass

public object SharedDependencyGraph : DependencyGraph {
    private val graph: DependencyGraph = createDependencyGraph()

    val instance: SharedDependencyGraph get() = this

    override val dependencies: MutableMap<KClass<*>, () -> Any>
        get() = graph.dependencies
}
