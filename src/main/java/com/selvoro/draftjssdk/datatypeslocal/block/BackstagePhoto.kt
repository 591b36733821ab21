/*
 * Holds a photo block as an immutable data class that implements DraftBlock from its constructor,
 * with the photo payload kept in a nested DraftBlockData data class.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.DraftFile
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * entityInfoMove sits outside the DraftBlock contract, so code that sees only DraftBlock cannot
 * read it, yet equals, hashCode and copy include it.
 */
data class BackstagePhoto(
    override val data: BackstagePhotoData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String,
    val entityInfoMove: EntityInfoMove?
) : DraftBlock {

    /**
     * No payload field is nullable, and file carries a DraftFile object rather than a plain
     * string.
     */
    data class BackstagePhotoData(
        val rightsHolder: String,
        val caption: String,
        val file: DraftFile,
        override val type: String
    ) : DraftBlockData
}
