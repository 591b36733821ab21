/*
 * Pairs a move type with a primary color, both kept as strings.
 */
package com.selvoro.draftjssdk.datatypeslocal

data class EntityInfoMove(val typeMove: String, val colorPrimary: String)
