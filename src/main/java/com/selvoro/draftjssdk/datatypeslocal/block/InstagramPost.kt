/*
 * Holds one block as an immutable value that implements both DraftBlock and HasLoadableExtras,
 * with EmbedContentExtras as its extras type, while a nested class supplies the block's data.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.HasLoadableExtras
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * extraBlock is nullable, so a block can exist without extras, and as a constructor property it
 * takes part in equals, hashCode and copy.
 */
data class InstagramPost(
  override val data: InstagramPostData,
  override val text: String,
  override val depth: Int,
  override val inlineStyleRanges: List<InlineStyleRange>,
  override val entityRanges: List<EntityRange>,
  override val type: String,
  override val style: DraftBlockStyle,
  override val uniqueIdentifier: String,
  override val url: String,
  override val extraBlock: EmbedContentExtras?
) : DraftBlock, HasLoadableExtras<EmbedContentExtras> {

  /**
   * Keeps its own url and type, apart from the outer block's same-named fields, and implements
   * DraftBlockData by overriding type.
   */
  data class InstagramPostData constructor(
    val url: String,
    override val type: String
  ) : DraftBlockData
}
