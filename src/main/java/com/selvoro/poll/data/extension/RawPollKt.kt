/*
 * Maps a raw poll response into the domain Poll model, filling absent text with empty strings.
 * Header and footer customizations become null when missing. The voting limit settings decide both
 * the poll type and the numeric limit. Options carry result percentages looked up by option id and
 * are sorted by index.
 */
@file:JvmName("RawPollKt")

package com.selvoro.poll.data.extension

import com.selvoro.poll.data.model.Poll
import com.selvoro.poll.data.model.PollFooter
import com.selvoro.poll.data.model.PollHeader
import com.selvoro.poll.data.model.PollOption
import com.selvoro.poll.data.model.PollShare
import com.selvoro.poll.data.model.PollStatus
import com.selvoro.poll.data.model.PollType
import com.selvoro.poll.data.model.RawPollResponse

internal fun RawPollResponse.toPoll(): Poll {
    // Stays null when customizations or its header is absent, so the Poll has no header.
    val headerCustomization = customizations?.header?.let {
        PollHeader(
            title = it.title.content.orEmpty(),
            titleColor = it.title.textColor,
            subtitle = it.subtitle.content.orEmpty(),
            subtitleColor = it.subtitle.textColor,
            backgroundColor = it.backgroundColor,
            borderColor = it.borderColor,
            image = it.image?.thumborUrl.orEmpty(),
            textAlignment = it.textAlignment,
        )
    }

    val footerCustomization = customizations?.footer?.let {
        footer -> PollFooter(
        backgroundColor = footer.backgroundColor,
        borderColor = footer.borderColor,
        title = footer.title.content.orEmpty(),
        titleColor = footer.title.textColor,
        subtitle = footer.subtitle.content.orEmpty(),
        subtitleColor = footer.subtitle.textColor,
        textAlignment = footer.textAlignment,
        image = footer.image?.thumborUrl.orEmpty()
    )
    }

    // SINGLE only when the limit is enabled and exactly one vote is allowed; a disabled limit or
    // any other count, null included, gives MULTIPLE.
    val pollType = resource.configuration.votingLimit.let {
        if (it.enabled && it.votes == 1) PollType.SINGLE else PollType.MULTIPLE
    }

    return Poll(
        id = resource.id,
        serviceId = authorization?.serviceId,
        status = PollStatus.fromValue(resource.status.slug),
        header = headerCustomization,
        pollTitle = resource.title,
        pollSubtitle = resource.description.orEmpty(),
        votingLimit = with(resource.configuration.votingLimit.votes) {
            // A disabled limit or null count becomes -1, so enabled with 3 votes gives 3 while
            // disabled with 3 gives -1.
            if (resource.configuration.votingLimit.enabled && this != null) this
            else -1
        },
        partialEnabled = resource.configuration.result.partialEnabled,
        finalEnabled = resource.configuration.result.finalEnabled,
        options = resource.options.map {
            // Percentage falls back to 0 when there is no result, no entry for this option id, or
            // no percentage value.
            PollOption(
                title = it.title,
                image = it.media?.data?.slices?.defaultSlice.orEmpty(),
                index = it.index,
                id = it.id,
                percentage = result?.options?.get(it.id)?.percentage ?: 0f,
            )
        }.sortedBy { it.index },
        type = pollType,
        footer = footerCustomization,
        linkedPollUrl = linkedPollUrl,
        adUnit = commercial?.adUnit,
        adAccountId = commercial?.adAccountId,
        pollShare = PollShare(
            title = share?.title.orEmpty(),
            description = share?.description.orEmpty(),
            image = share?.image.orEmpty(),
        ),
        image = resource.media?.data?.url.orEmpty(),
        hasLogin = authentication?.enabled ?: false,
    )
}
