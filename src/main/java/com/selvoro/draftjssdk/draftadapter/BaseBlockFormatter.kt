/*
 * Turns a draft block into a SpannableString. Spaces are first added around emojis. Each inline
 * style range then becomes a bold typeface span or an italic span, and each link entity becomes a
 * clickable bold span in the block's primary color. Because the padding moves characters, each
 * offset from the block data is shifted right by the spaces counted in the padded text before it.
 * Link taps reach the constructor listener with false as the second argument.
 */
package com.selvoro.draftjssdk.draftadapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.EntityLinkData
import com.selvoro.draftjssdk.datatypeslocal.InlineStyle
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.draftadapter.ext.addSpacesAroundEmojis
import com.selvoro.draftjssdk.draftadapter.ext.calculateTotalLengthOfSpaces

class BaseBlockFormatter(
    private val urlClickedListener: (url: String, isNewsletter: Boolean) -> Unit,
) {

    private fun formatTextBoldAndItalic(
        blockText: SpannableString,
        inlineStyleRange: InlineStyleRange,
        boldTypeface: Typeface
    ) {
        // The spaces are counted in the padded text up to the unshifted offset, and only the start
        // is shifted. The range length stays as given, even when the range itself contains padded
        // emojis.
        val offsetBeforeSubtitle = blockText.subSequence(0, inlineStyleRange.offset).toString()
        val totalLengthOfSpaces = offsetBeforeSubtitle.calculateTotalLengthOfSpaces()
        setTextStyle(
            blockText,
            inlineStyleRange.offset + totalLengthOfSpaces,
            inlineStyleRange.length,
            inlineStyleRange.style,
            boldTypeface
        )
    }

    private fun setTextStyle(
        span: SpannableString,
        offset: Int,
        length: Int,
        style: InlineStyle,
        boldTypeface: Typeface,
    ) {
        // BOLD uses the loaded bold font through CustomTypefaceSpan, while ITALIC uses the
        // platform italic style. Both are exclusive, so text inserted at either edge does not take
        // the style.
        when (style) {
            InlineStyle.BOLD -> span.setSpan(
                CustomTypefaceSpan(boldTypeface),
                offset,
                offset + length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            InlineStyle.ITALIC -> span.setSpan(
                StyleSpan(Typeface.ITALIC),
                offset,
                offset + length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setUrlToText(
        span: SpannableString,
        offset: Int,
        length: Int,
        url: String,
        linkColor: Int,
        boldTypeface: Typeface
    ) {
        // Overrides drawing so links have no underline and use linkColor instead of the theme's
        // link color.
        val linkClicked = object : ClickableSpan() {
            override fun onClick(textView: View) {
                urlClickedListener(url, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = linkColor
            }
        }
        // Applies the same space shift as the style ranges, so links and styles stay aligned in
        // the padded text.
        val offsetBeforeSubtitle = span.subSequence(0, offset).toString()
        val totalLengthOfSpaces = offsetBeforeSubtitle.calculateTotalLengthOfSpaces()
        val startOffsetWithSpaces = offset + totalLengthOfSpaces
        val endOffsetWithSpaces = length + startOffsetWithSpaces

        span.setSpan(
            linkClicked,
            startOffsetWithSpaces,
            endOffsetWithSpaces,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A second span over the same range makes link text bold as well.
        span.setSpan(
            CustomTypefaceSpan(boldTypeface),
            startOffsetWithSpaces,
            endOffsetWithSpaces,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun format(
        item: DraftBlock,
        context: Context,
        tv: TextView,
        isGlobotipoEnabled: Boolean = true
    ): SpannableString {
        val blockText: SpannableString
        // Sets the base text appearance on the view; the spans below then override the font only
        // within their ranges.
        tv.setTextAppearance(R.style.textAppearanceSubtitleXLarge)
        // isGlobotipoEnabled, true by default, chooses between the two bundled bold fonts.
        val boldTypeface = if (isGlobotipoEnabled)
            Typeface.create(
                ResourcesCompat.getFont(context, R.font.globotipo_display_normal_bold_normal),
                Typeface.BOLD
            )
        else
            Typeface.create(
                ResourcesCompat.getFont(context, R.font.core_codex_opensans_bold),
                Typeface.BOLD
            )

        // Padding happens before any span is set, so every offset below refers to the padded
        // string.
        blockText = SpannableString(item.text.addSpacesAroundEmojis())

        // Styles are applied before links, so a link inside bold text carries two typeface spans.
        for (inlineStyleRange in item.inlineStyleRanges) {
            formatTextBoldAndItalic(blockText, inlineStyleRange, boldTypeface!!)
        }
        for (entityRange in item.entityRanges) {
            // Entities whose data is not EntityLinkData are ignored.
            when (val entity = entityRange.entity.data) {
                is EntityLinkData -> {
                    setUrlToText(
                        blockText, entityRange.offset, entityRange.length, entity.url,
                        item.style.colorPrimary, boldTypeface!!
                    )
                }
            }
        }
        return blockText
    }

    /**
     * Sets the typeface for both measuring and drawing, so line widths follow the bold font.
     */
    class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }
        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }
}
