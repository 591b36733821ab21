/*
 * Block style holding only a primary color as an Int.
 */
package com.selvoro.draftjssdk.datatypeslocal

data class DraftBlockStyleImpl(override val colorPrimary: Int) : DraftBlockStyle
