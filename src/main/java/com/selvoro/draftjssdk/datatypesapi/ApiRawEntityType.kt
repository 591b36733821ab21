/*
 * Enumerates two raw entity kinds: LINK and UNDEFINED.
 */
package com.selvoro.draftjssdk.datatypesapi

enum class ApiRawEntityType {
    LINK,

    UNDEFINED,
}
