/*
 * Each call returns a new MobileDependencyGraph as the DependencyGraph.
 */
package com.selvoro.video.player.di

fun createDependencyGraph(): DependencyGraph = MobileDependencyGraph()
