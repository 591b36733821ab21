/*
 * Pairs each tag key with its text, normalized through removeAccentAndApplyLowerCase on each call.
 */
package com.selvoro.googletagmanager.tag

import com.selvoro.googletagmanager.extensions.removeAccentAndApplyLowerCase

interface GoogleTag {
    val key: String
    var tag: String

    fun keyTagPair(): Pair<String, String> = Pair(key, tag.removeAccentAndApplyLowerCase())
}
