package io.meltaria.player.base

interface NamedType {
    val name: String
}
