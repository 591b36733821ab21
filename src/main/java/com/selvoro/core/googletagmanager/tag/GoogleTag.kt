/*
 * Common contract for analytics tags: keyTagPair pairs key with tag after
 * removeAccentAndApplyLowerCase, leaving the stored tag unchanged.
 */
package com.selvoro.core.googletagmanager.tag

import com.selvoro.core.googletagmanager.extensions.removeAccentAndApplyLowerCase

interface GoogleTag {
    val key: String
    var tag: String

    fun keyTagPair(): Pair<String, String> {
        return key to tag.removeAccentAndApplyLowerCase()
    }
}
