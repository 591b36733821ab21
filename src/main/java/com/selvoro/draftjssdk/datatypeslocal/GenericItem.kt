/*
 * Base for items, each exposing a string uniqueIdentifier.
 */
package com.selvoro.draftjssdk.datatypeslocal

interface GenericItem {
    val uniqueIdentifier : String
}
