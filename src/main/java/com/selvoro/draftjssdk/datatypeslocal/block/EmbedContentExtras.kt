/*
 * Holds an embed's HTML content as one immutable data value.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

data class EmbedContentExtras(
    public val htmlContent: String
)
