@file:JvmName("CarouselKt")

package com.selvoro.baseviews.carousel

// Alias
typealias CarouselEntity = Any
