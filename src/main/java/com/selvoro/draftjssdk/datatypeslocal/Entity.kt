package com.selvoro.draftjssdk.datatypeslocal

/**
 * Entities are custom data.
 */
interface Entity<out T> {
    /**
     * The entity specific data
     */
    val data: T
}
