/*
 * A property reference bound to LazyDelegate's value getter; get() casts the receiver and reads
 * its value.
 */
package com.selvoro.video.player.di

import delegate.LazyDelegate
import kotlin.jvm.internal.PropertyReference0Impl

class ValueProperty(receiver: Any?) :
    PropertyReference0Impl(
        receiver,
        LazyDelegate::class.java,
        "value",
        "getValue()Ljava/lang/Object;",
        0
    ) {
    override fun get(): Any? = (receiver as LazyDelegate<*>).value
}
