/*
 * Computes adjusted offsets and end positions for ranges in text that contains emojis. It uses the
 * emoji library's parser and manager to count and detect them. offsetSize shifts an offset by the
 * emojis found up to the range end, and countChar builds on it to choose an end position among
 * several cases. No state is kept, and each call recounts emojis in the given span.
 */
package com.selvoro.draftjssdk.draftadapter

import android.text.SpannableString

import com.vdurmont.emoji.EmojiManager
import com.vdurmont.emoji.EmojiParser

object BaseBlockFormatterHelper {
    private fun emojiCount(text: String?): Int {
        return EmojiParser.extractEmojis(text).size
    }

    private fun hasEmoji(text: String?): Boolean {
        return EmojiManager.containsEmoji(text)
    }

    private fun offsetLengthWithEmoji(
        span: SpannableString,
        offsetLength: Int
    ): Int {
        // Adds the whole span's emoji count but falls back to the given end when that would pass
        // the span. For example, end 8, two emojis and length 9 returns 8.
        val newOffsetLength = offsetLength + emojiCount(span.toString())
        return if (newOffsetLength <= span.length) newOffsetLength else offsetLength
    }

    private fun isSameSize(
        substring: String,
        span: SpannableString
    ): Boolean {
        val textSize = substring.length + emojiCount(substring.toString())
        val spanSize = substring.length + emojiCount(span.toString())
        // True when the substring length plus either its own emoji count or the whole span's emoji
        // count equals the span length.
        return textSize == span.length || spanSize == span.length
    }

    private fun totalOffsetLength(
        substring: String,
        span: SpannableString,
        offsetLength: Int
    ): Int {
        val textSize = substring.length + emojiCount(substring)
        val spanSize = substring.length + emojiCount(span.toString())
        return when {
            // The substring's own count is checked first, then the span's count; if neither
            // matches, the given end is kept.
            textSize == span.length -> textSize
            spanSize == span.length -> spanSize
            else -> offsetLength
        }
    }

    fun countChar(
        span: SpannableString,
        offset: Int,
        length: Int
    ): Int {
        val newOffset = offsetSize(span, offset, length)
        var offsetLength = newOffset + length
        // Falls back to the unshifted end when the shifted one would pass the text's end.
        if (span.length < offsetLength) {
            offsetLength = offset + length
        }
        val substring = span.subSequence(newOffset, offsetLength).toString()
        val isSameSizeSubstringAndOffsetLength = isSameSize(substring, span)
        val emojiInOffset = emojiCount(span.subSequence(0, newOffset).toString())
        val newOffsetLength = offsetLengthWithEmoji(span, offsetLength)
        val substringEmojiOffset =
            span.subSequence(offset, newOffsetLength).toString()
        // Order matters: a size match wins first, then any emoji between the original offset and
        // the extended end. Only the final case adds the emojis counted before the shifted start.
        offsetLength = when {
            isSameSizeSubstringAndOffsetLength -> totalOffsetLength(
                substring,
                span,
                offsetLength
            )
            hasEmoji(substringEmojiOffset) -> newOffsetLength
            hasEmoji(substring).not() && emojiInOffset != 0 -> offsetLength
            hasEmoji(substring).not() && emojiInOffset == 0 -> offsetLength

            hasEmoji(substring) && emojiInOffset == 0 -> offsetLength
            else -> offsetLength + emojiInOffset
        }
        return offsetLength
    }

    fun offsetSize(
        span: SpannableString,
        offset: Int,
        length: Int
    ): Int {
        val textOffsetLength = span.subSequence(0, length + offset).toString()
        val isEmoji = emojiCount(textOffsetLength)
        val isSameSizeSubstringAndOffsetLength = isSameSize(textOffsetLength, span)
        return when {
            // Counts emojis in the text up to offset plus length. With offset 4, length 3, one
            // emoji in those seven characters and no size match, this returns 5.
            isEmoji != 0 && isSameSizeSubstringAndOffsetLength.not() -> offset + isEmoji
            else -> offset
        }
    }
}
