/*
 * String constants that match the type values a Block can carry.
 */
package com.dortavik.multicontent.v2.data.entity

object BlockType {
    /**
     * Matching is by exact string, so spelling and hyphens must agree with the JSON.
     */
    const val ORDEREDLISTITEM  = "ordered-list-item"
    const val UNORDEREDLISTITEM  = "unordered-list-item"
    const val ATOMIC  = "atomic"
    const val HEADERTWO  = "header-two"
    const val UNSTYLED  = "unstyled"
    const val BLOCKQUOTE = "blockquote"
}
