/*
 * Wraps a single string id; as a data class it gets equality by value.
 */
package com.selvoro.schedule.data.model

data class Video(val id: String)
