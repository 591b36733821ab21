/*
 * Maps a post's branded-content section to at most one success container at position 0. The
 * container holds a BrandedContent item with a random unique id and the top and bottom logo
 * signatures. If any of the logo, ad unit, name, site page or url is null, the list comes back
 * empty.
 */
package com.dortavik.multicontent.presentation.mappers

import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.draftmapper.ContainerPosition
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import com.selvoro.draftjssdk.draftmapper.Mapper
import com.dortavik.multicontent.data.entity.ApiRawPost
import com.dortavik.multicontent.data.entity.ApiRawPostBrandedContent
import com.dortavik.multicontent.data.entity.ApiRawPostBrandedContentLogo
import com.dortavik.multicontent.data.entity.ApiRawPostBrandedContentLogoSignature
import com.dortavik.multicontent.domain.BrandedContent
import com.dortavik.multicontent.domain.Logo
import com.dortavik.multicontent.domain.Signature
import java.util.UUID

internal class MultiContentBrandedContentMapper(
    private val resource: ApiRawPost
) : Mapper {
    override fun map(): List<GenericItemContainer<*>> {
        val containers: MutableList<GenericItemContainer<*>> = mutableListOf()
        val brandedContent = resource.brandedContent
        // isNotEmpty checks all five fields for null, so the force-unwraps of name, url and logo
        // below do not throw.
        if (brandedContent.isNotEmpty()) {
            containers.add(
                GenericItemContainer(
                    loadable = LoadableItem.Success(
                        item = BrandedContent(
                            uniqueIdentifier = UUID.randomUUID().toString(),
                            sitePage = brandedContent.sitePage.toString(),
                            adUnit = brandedContent.adUnit.toString(),
                            name = brandedContent.name!!,
                            url = brandedContent.url!!,
                            logo = mapLogo(brandedContent.logo!!)
                        )
                    ),
                    containerPosition = ContainerPosition(0)
                )
            )
        }
        return containers
    }

    /**
     * Only each signature's thumbor url is carried into the domain Logo.
     */
    private fun mapLogo(logo: ApiRawPostBrandedContentLogo): Logo = Logo(
        signatureTop = mapSignature(logo.signatureTop),
        signatureBottom = mapSignature(logo.signatureBottom)
    )

    private fun mapSignature(
        signature: ApiRawPostBrandedContentLogoSignature
    ): Signature = Signature(
        thumborUrl = signature.thumborUrl
    )

    private fun ApiRawPostBrandedContent.isNotEmpty(): Boolean =
        logo != null &&
            adUnit != null &&
            name != null &&
            sitePage != null &&
            url != null
}
