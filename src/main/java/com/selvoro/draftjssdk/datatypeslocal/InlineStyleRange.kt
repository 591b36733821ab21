/*
 * Applies one inline style to length characters starting at offset.
 */
package com.selvoro.draftjssdk.datatypeslocal

data class InlineStyleRange(val offset : Int, val length : Int, val style : InlineStyle)
