/*
 * Looks up a T from Koin's root scope and returns null instead of throwing on any error.
 */
package com.selvoro.core.di

import org.koin.java.KoinJavaComponent

inline fun <reified T : Any> getKoinInstanceOrNull(): T? {
    return try {
        KoinJavaComponent.getKoin()._scopeRegistry.rootScope.get()
    } catch (throwable: Throwable) {
        null
    }
}
