/*
 * Models a draft block whose data is a FlourishData record of embed settings and scrolly-text
 * entries.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
The Flourish class represents a draft block holding Flourish embed data.
 */
data class Flourish
/**
 * Every property overrides DraftBlock, so the common block fields sit beside the Flourish-specific
 * data.
 */
constructor(
    override val data: FlourishData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String
) : DraftBlock {

    // Unset fields fall back to defaults: width 100 in %, mobile height 450, height unit px;
    // title, iframe background, embed URL, height and height mode stay null.
    data class FlourishData constructor(
        override val type: String,
        val title: String? = null,
        val scrollyTexts: List<ScrollyText>,
        val contentType: String,
        val textColor: String,
        val backgroundColor: String,
        val backgroundColorIframe: String? = null,
        val dataSrc: String,
        val embedUrl: String? = null,
        val dataWidth: Int? = 100,
        val dataWidthUnit: String? = "%",
        val heightMobile: Int? = 450,
        val dataHeight: Int? = null,
        val dataHeightMode: String? = null,
        val dataHeightUnit: String? = "px"
    ) : DraftBlockData

    // Both fields are nullable, so an entry may lack its id or its text.
    data class ScrollyText(val id: String?, val text: String?)
}
