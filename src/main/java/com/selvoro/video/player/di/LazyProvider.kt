package com.selvoro.video.player.di

/**
 * A dependency entry that builds its value on the first lookup and returns that same value after.
 */
class LazyProvider(private val lazyValue: Lazy<Any>) : () -> Any {
    override fun invoke(): Any = lazyValue.value
}
