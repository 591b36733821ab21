/*
 * Wraps multi-char symbol characters in left-to-right marks, and counts the existing marks plus
 * one per multi-char emoji occurrence.
 */
package com.selvoro.draftjssdk.draftadapter.ext

// Surrounds multi-char emojis with left-to-right marks (U+200E)
fun String.addSpacesAroundEmojis(): String {
    var text = this
    extractEmojis().distinct().forEach {
        // Matches are single code points, so a length of 2 means a surrogate pair.
        if (it.length > 1) {
            text = if(text.startsWith(it)) "$text\u200E" else text.replace(it, "\u200E$it\u200E")
        }
    }
    return text
}

fun String.calculateTotalLengthOfSpaces(): Int {
    var length = "\\u200E".toRegex().findAll(this).count()
    this.extractEmojis().forEach {
        if (it.length > 1) {
            length++
        }
    }

    return length
}

fun String.extractEmojis(): List<String> =
        "\\p{So}".toRegex().findAll(this).map { it.value }.toList()
