/*
 * Models the header shown for a multi-content item as a sealed set of variants. Each variant
 * passes its own id, title, subtitle and dates up to the base constructor, so code holding only
 * the base type or GenericItem reads them the same way. The variants differ in what else they
 * carry: a featured image, a Signature or an author.
 */
package com.dortavik.multicontent.domain

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftFile
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import java.util.Date

/**
 * Because the class is sealed, a `when` over it lists exactly these four header variants.
 */
internal sealed class MultiContentHeader(
    override val uniqueIdentifier: String,
    val title: String,
    val subtitle: String,
    val issued: Date,
    val modified: Date
) : GenericItem {

    internal data class HeaderFeatureImage(
        val id: String,
        val headerTitle: String,
        val headerSubtitle: String,
        val featuredImage: DraftFile?,
        val postSignature: Signature?,
        val postDate: Date,
        val postModified: Date
    ) : MultiContentHeader(id, headerTitle, headerSubtitle, postDate, postModified)

    /**
     * HeaderSimpleSignature and HeaderBranded have identical fields, so only the class tells them
     * apart.
     */
    internal data class HeaderSimpleSignature(
        val id: String,
        val headerTitle: String,
        val headerSubtitle: String,
        val postSignature: Signature?,
        val postDate: Date,
        val postModified: Date
    ) : MultiContentHeader(id, headerTitle, headerSubtitle, postDate, postModified)

    internal data class HeaderBranded(
        val id: String,
        val headerTitle: String,
        val headerSubtitle: String,
        val postSignature: Signature?,
        val postDate: Date,
        val postModified: Date
    ) : MultiContentHeader(id, headerTitle, headerSubtitle, postDate, postModified)

    /**
     * This is the only variant whose author is required rather than nullable.
     */
    internal data class HeaderAuthorSignature(
        val id: String,
        val headerTitle: String,
        val headerSubtitle: String,
        val author: MultiContentHeaderAuthor,
        val postDate: Date,
        val postModified: Date,
        val featuredImage: DraftFile?
    ) : MultiContentHeader(
        uniqueIdentifier = id,
        title = headerTitle,
        subtitle = headerSubtitle,
        issued = postDate,
        modified = postModified
    )

    /**
     * Summary extends GenericItem directly, so it is not a MultiContentHeader and never appears in
     * a `when` over one.
     */
    internal data class Summary(
        val summaryBlocks: List<ApiBlock>
    ) : GenericItem {
        // Every Summary gets this same identifier, so it cannot tell two summaries apart.
        override val uniqueIdentifier: String = ""
    }

    /**
     * name is nullable and kept separate from profile.name, which is never null.
     */
    data class MultiContentHeaderAuthor(
        val name: String?,
        val profile: AuthorProfile
    )

    data class AuthorProfile(
        val picture: AuthorProfileDataPicture,
        val name: String,
        val biography: String
    )

    data class AuthorProfileDataPicture(
        val thumbPicture: String
    )

    data class Signature(
        val url: String?,
        val thumborUrl: String?,
        val signatureLabel: String?
    )
}
