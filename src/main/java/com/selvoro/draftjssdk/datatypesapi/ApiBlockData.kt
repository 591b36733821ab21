/*
 * Block payload contract; mappers select blocks by type, such as "youtube".
 */
package com.selvoro.draftjssdk.datatypesapi

interface ApiBlockData {
    val type: String
}
