/*
 * Builds the header item for a multi-content post by picking one of four MultiContentHeader
 * variants and returning it as a single successful container. validateResource checks the inputs
 * in a fixed order and returns a string key, and chooseHeader switches on that key. Every variant
 * carries the id, the title, the subtitle and the issued and modified dates, which are parsed as
 * UTC. The variants differ in whether they add a signature, an author profile or a featured image
 * mapped through the DraftFileMapper.
 */
package com.dortavik.multicontent.presentation.mappers

import android.annotation.SuppressLint

import com.selvoro.draftblocksmapper.DraftFileMapper
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.draftmapper.ContainerPosition
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import com.selvoro.draftjssdk.draftmapper.Mapper
import com.dortavik.multicontent.data.entity.ApiRawPostBrandedContent
import com.dortavik.multicontent.data.entity.ApiRawPostResource
import com.dortavik.multicontent.data.entity.ApiRawPostResourceAuthorProfile
import com.dortavik.multicontent.data.entity.ApiRawPostResourceSignature
import com.dortavik.multicontent.data.entity.ApiStringOrEmpty
import com.dortavik.multicontent.domain.MultiContentHeader

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MultiContentHeaderMapper(
    private val resource: ApiRawPostResource,
    private val brandedContent: ApiRawPostBrandedContent,
    private val draftFileMapper: DraftFileMapper
) : Mapper {

    private fun chooseHeader(
        resource: ApiRawPostResource,
        brandedContent: ApiRawPostBrandedContent
    ): MultiContentHeader {
        return when (validateResource(resource, brandedContent)) {
            HEADER_FEATURE_IMAGE -> {
                MultiContentHeader.HeaderFeatureImage(
                    resource.id,
                    resource.title,
                    subTitle(resource.subtitle),
                    resource.featuredImage?.let { draftFileMapper.map(it) },
                    constructSignature(resource.signature),
                    setTimeZone(resource.issued),
                    setTimeZone(resource.modified)
                )
            }
            HEADER_BRANDED -> {
                    MultiContentHeader.HeaderBranded(
                        resource.id,
                        resource.title,
                        subTitle(resource.subtitle),
                        constructSignature(resource.signature),
                        setTimeZone(resource.issued),
                        setTimeZone(resource.modified)
                    )
            }
            // validateResource reaches this key only when featuredImage is null, so the image
            // mapping below always yields null here. This is the only variant that carries the
            // author instead of a signature.
            HEADER_AUTHOR_SIGNATURE -> {
                MultiContentHeader.HeaderAuthorSignature(
                    resource.id,
                    resource.title,
                    subTitle(resource.subtitle),
                    getSingleAuthorToBlog(resource),
                    setTimeZone(resource.issued),
                    setTimeZone(resource.modified),
                    resource.featuredImage?.let { draftFileMapper.map(it) }
                )
            }
            else -> {
                MultiContentHeader.HeaderSimpleSignature(
                    resource.id,
                    resource.title,
                    subTitle(resource.subtitle),
                    constructSignature(resource.signature),
                    setTimeZone(resource.issued),
                    setTimeZone(resource.modified)
                )
            }
        }
    }

    private fun constructProfileData(
        data: ApiRawPostResourceAuthorProfile.AuthorProfileData
    ): MultiContentHeader.AuthorProfile {
        return MultiContentHeader.AuthorProfile(
            name = data.fullname,
            biography = data.biography,
            picture = constructProfilePicture(data.picture),
        )
    }

    private fun constructProfilePicture(
        picture: ApiRawPostResourceAuthorProfile.AuthorProfileDataPicture
    ): MultiContentHeader.AuthorProfileDataPicture {
        return MultiContentHeader.AuthorProfileDataPicture(
            thumbPicture = picture.thumbPicture
        )
    }

    /**
     * The signature is built for every non-author variant. A missing logo leaves thumborUrl null,
     * and url and label pass through unchanged.
     */
    private fun constructSignature(resource: ApiRawPostResourceSignature): MultiContentHeader.Signature {
        return MultiContentHeader.Signature(
            url = resource.url,
            thumborUrl = resource.logo?.thumborUrl,
            signatureLabel = resource.label
        )
    }

    /**
     * Uses the author field first and falls back to the first entry of authors. This is only
     * called after hasAuthor has confirmed that author is set with an AuthorProfileData profile,
     * and both the fallback and the cast depend on that check.
     */
    private fun getSingleAuthorToBlog(resource: ApiRawPostResource): MultiContentHeader.MultiContentHeaderAuthor {
        val author = resource.author ?: resource.authors?.let { it[0] }
        return MultiContentHeader.MultiContentHeaderAuthor(
            name = author?.name,
            constructProfileData(author?.profile as ApiRawPostResourceAuthorProfile.AuthorProfileData)
        )
    }

    /**
     * A null author, or a profile of any other subtype, leads to the simple-signature header
     * instead.
     */
    private fun hasAuthor(resource: ApiRawPostResource) =
        resource.author?.profile is ApiRawPostResourceAuthorProfile.AuthorProfileData

    private fun hasBranded(brandedContent: ApiRawPostBrandedContent) = brandedContent.isNotEmpty()

    private fun hasFeatureImage(resource: ApiRawPostResource) = resource.featuredImage != null

    /**
     * Each let yields the next field, so the chain is non-null only when logo, adUnit, name,
     * sitePage and url are all set. For example, a missing sitePage alone makes the branded
     * content count as empty.
     */
    private fun ApiRawPostBrandedContent.isNotEmpty() =
        logo?.let { this.adUnit }?.let { this.name }?.let { this.sitePage }?.let { this.url } != null

    /**
     * Despite its name, this parses a UTC timestamp. It first tries the pattern with a
     * fractional-second field. On any exception it retries with ".S" removed, so text whose
     * seconds run straight into Z still parses. If the second attempt also fails, its exception
     * reaches the caller.
     */
    @SuppressLint("SimpleDateFormat")
    private fun setTimeZone(dateString: String): Date {
        return try {
            val format = SimpleDateFormat(DATE_PATTERN)
            format.timeZone = TimeZone.getTimeZone(TIMEZONE)
            format.parse(dateString)!!
        } catch (e: Exception) {
            val format = SimpleDateFormat(DATE_PATTERN.replace(".S", ""))
            format.timeZone = TimeZone.getTimeZone(TIMEZONE)
            format.parse(dateString)!!
        }
    }

    /**
     * Both null and any non-string variant become "", so no header gets a null subtitle.
     */
    private fun subTitle(subTitle: ApiStringOrEmpty?): String {
        return when (subTitle) {
            is ApiStringOrEmpty.ApiStringOrEmptyString -> subTitle.value
            else -> ""
        }
    }

    private fun validateResource(
        resource: ApiRawPostResource,
        brandedContent: ApiRawPostBrandedContent
    ): String {
        // The order sets the precedence: featured image, then branded content, then author. For
        // example, a resource with both a featured image and an author profile gets the
        // feature-image header.
        return when {
            hasFeatureImage(resource) -> HEADER_FEATURE_IMAGE
            hasBranded(brandedContent) -> HEADER_BRANDED
            hasAuthor(resource) -> HEADER_AUTHOR_SIGNATURE
            else -> HEADER_SIMPLE_SIGNATURE
        }
    }

    override fun map(): List<GenericItemContainer<*>> {
        return listOf(
            GenericItemContainer(
                LoadableItem.Success<MultiContentHeader>(chooseHeader(resource, brandedContent)),
                ContainerPosition(-1)
            )
        )
    }

    companion object {
        private const val HEADER_FEATURE_IMAGE = "header with feature image"
        private const val HEADER_BRANDED = "header sponsored"
        private const val HEADER_AUTHOR_SIGNATURE = "header with author signature"
        private const val HEADER_SIMPLE_SIGNATURE = "header with simple signature"

        /**
         * setTimeZone removes the ".S" from this pattern to build its fallback, so editing the
         * pattern changes both attempts.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.S'Z'"
        private const val TIMEZONE = "UTC"
    }
}
