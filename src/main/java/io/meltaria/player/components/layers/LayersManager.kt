package io.meltaria.player.components.layers

/**
 * Registered in the player's dependency graph; no caller in this tree asks it for anything yet.
 */
class LayersManager
