/*
 * Builds one sample Post, exposed as the top-level previewPost that the preview view model uses as
 * its initial content. The run block first creates empty commercial data and three atomic blocks
 * with typed data: a card offer, a review and a mini post. It then assembles a Post whose block
 * list mixes those with text-only list and header blocks and two more atomic blocks. @file:JvmName
 * fixes the name of the JVM class that holds the top-level property.
 */
@file:JvmName("MultiContentViewModelPreviewKt")

package com.dortavik.multicontent.v2.presentation.preview

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.dortavik.multicontent.v2.data.entity.Block
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.entity.ContentData
import com.dortavik.multicontent.v2.data.entity.DataBulletText
import com.dortavik.multicontent.v2.data.entity.DataImage
import com.dortavik.multicontent.v2.data.entity.DataLinks
import com.dortavik.multicontent.v2.data.entity.FinalScore
import com.dortavik.multicontent.v2.data.entity.ItemUnderstandTheCase
import com.dortavik.multicontent.v2.data.entity.ReviewType
import com.dortavik.multicontent.v2.data.entity.Route
import com.dortavik.multicontent.v2.data.model.Post
import com.dortavik.multicontent.v2.data.model.PostCommercial

/**
 * The run lambda's result is stored in a top-level val, so it is evaluated once when the holding
 * class is initialised, and every read returns that same Post instance.
 */
val previewPost = run {
    // All four sponsor fields are empty strings, so the post carries a commercial object with no
    // sponsor content in it.
    val postCommercial = PostCommercial(
        sponsoredText = "",
        sponsorCampaign = "",
        sponsorImageUrl = "",
        sponsorUrl = "",
    )

    // A card offer with a title, three bullet texts and two links. Every id, link url, image field
    // and the subtitle are null, as are the block's own key, depth, ranges and text, so this block
    // passes nulls through the nullable fields of the card offer data.
    val cardOfferBlock = Block(
        data = BlockData.CardOfferBlockData(
            id = null,
            title = "Este é um card offer",
            subtitle = null,
            image = DataImage(
                url =null,
                caption = null,
                credit = null,
            ),
            bulletTexts = listOf(
                DataBulletText(
                    id = null,
                    text = "Bullet text 1"
                ),
                DataBulletText(
                    id = null,
                    text = "Bullet text 2"
                ),
                DataBulletText(
                    id = null,
                    text = "Bullet text 3"
                ),
            ),
            dataLinks = listOf(
                DataLinks(
                    id = null,
                    linkText = "Link 1",
                    url = null,
                    isHead = false
                ),
                DataLinks(
                    id = null,
                    linkText = "Link 2",
                    url = null,
                    isHead = false
                )
            )
        ),
        key = null,
        depth = null,
        entityRange = null,
        inlineStyleRanges = null,
        text = null,
        type = "atomic"
    )

    // A review block scored with FinalScore.DoubleValue(9.6), with review type "nota-unica" and no
    // related media items. entityRange and inlineStyleRanges are left out of this call, so they
    // take the defaults that Block declares for them; the same holds for the mini post and the
    // later atomic blocks.
    val review = Block(
        data = BlockData.ReviewItemBlock(
            imagePosition = "teste",
            note = FinalScore.DoubleValue(9.6),
            text = "Com sensibilidade, filme usa história particular para passar mensagem universal.",
            show = "testeeeeee",
            title = "Minari - Em busca da felicidade",
            reviewType = ReviewType("", reviewType = "nota-unica"),
            type = "review",
            relatedMediaItems = listOf()
        ),
        key = "",
        depth = null,
        text = "",
        type = "atomic"
    )

    // postTitle is the first value from LoremIpsum(40), which is placeholder text of 40 words, so
    // the title is long enough to wrap. The image and post URLs are empty.
    val miniPostItem = Block(
        data = BlockData.MiniPostItem(
            type = "mini-post",
            imageUrl = "",
            postTitle = LoremIpsum(40).values.first(),
            postUrl = ""
        ),
        key = "",
        depth = null,
        text = "",
        type = "atomic"
    )

    // hasPaywall is true and postCustom is empty. The block list keeps the three blocks above
    // first. Next come seven text-only blocks with null data and empty ranges, whose type string
    // alone sets their kind; the second header-two splits the ordered items into a run of three
    // and a run of one. Last are a more-read block with an empty route url and an entenda-o-caso
    // block whose content holds a single linked item.
    Post(
        title = "Este é um título de post do MultiContent",
        subtitle = "Este é um subtitulo de post do MultiContent",
        authorName = "Carlos Lima",
        authorDescription = "Carlos Lima é desenvolvedor Android",
        authorImageURL = "url",
        hasPaywall = true,
        location = "Recife",
        origin = "g1",
        publicationDate = "024-03-15T10:00:30.387Z",
        updatedDate = "2024-03-15T10:00:31.345Z",
        blocks = listOf(
            cardOfferBlock,
            review,
            miniPostItem,
            Block(
                data = null,
                key = "",
                text = "Este é um unorderedlistitem",
                depth = null,
                entityRange = listOf(),
                inlineStyleRanges = listOf(),
                type = "unordered-list-item"
            ),
            Block(
                data = null,
                key = "",
                text = "Este é o HeaderTwo",
                depth = null,
                entityRange = listOf(),
                inlineStyleRanges = listOf(),
                type = "header-two"
            ),
            Block(
                data = null,
                key = "",
                text = "Este é um orderedlistitem",
                depth = null,
                entityRange = listOf(),
                inlineStyleRanges = listOf(),
                type = "ordered-list-item"
            ),
            Block(
                data = null,
                key = "",
                text = "Este é um orderedlistitem",
                depth = null,
                entityRange = listOf(),
                inlineStyleRanges = listOf(),
                type = "ordered-list-item"
            ),
            Block(
                data = null,
                key = "",
                text = "Este é um orderedlistitem",
                depth = null,
                entityRange = listOf(),
                inlineStyleRanges = listOf(),
                type = "ordered-list-item"
            ),
            Block(
                data = null,
                key = "",
                text = "Este é o HeaderTwo",
                depth = null,
                entityRange = listOf(),
                inlineStyleRanges = listOf(),
                type = "header-two"
            ),
            Block(
                data = null,
                key = "",
                text = "Este é um orderedlistitem",
                depth = null,
                entityRange = listOf(),
                inlineStyleRanges = listOf(),
                type = "ordered-list-item"
            ),
            Block(
                data = BlockData.MoreRead(
                    type = "more-read",
                    route = Route(
                        url = ""
                    )
                ),
                key = "",
                depth = null,
                text = "",
                type = "atomic"
            ),
            Block(
                data = BlockData.UnderstandTheCase(
                    type = "entenda-o-caso",
                    "",
                    "",
                    content = ContentData(
                        label = "AMISTOSO DA SELEÇÃO NA AUSTRÁLIA",
                        item = listOf(
                            ItemUnderstandTheCase(
                                label = "Brasil perde muitos gols e cai contra Argentina, em primeira derrota de Tite",
                                url = ""
                            )
                        )
                    )
                ),
                key = "",
                depth = null,
                text = "",
                type = "atomic"
            )
        ),
        postCustom = mapOf(),
        commercial = postCommercial,
    )
}
