/*
 * Marks a type as exposing a url string.
 */
package com.selvoro.draftjssdk.datatypeslocal

interface HasUrl {
    val url : String
}
