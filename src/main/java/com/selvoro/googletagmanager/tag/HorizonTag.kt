/*
 * Adds a content category and type to a tag; keyTagPair leaves both out.
 */
package com.selvoro.googletagmanager.tag

interface HorizonTag: GoogleTag {
    val contentCategory: String

    val contentType: String
}
