package com.selvoro.draftjssdk.datatypeslocal

/**
 * Block that has a predominant color
 * @property colorPrimary is the primary color of the block
 */
interface DraftBlockStyle {
    val colorPrimary: Int
}
