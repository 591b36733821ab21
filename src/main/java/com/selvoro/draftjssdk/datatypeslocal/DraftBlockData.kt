/*
 * Block data whose only shared member is a type string.
 */
package com.selvoro.draftjssdk.datatypeslocal

interface DraftBlockData {
    val type : String
}
