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

/**
 * Missing header or footer customizations yield null, and missing text content becomes an empty
 * string.
 */
internal fun RawPollResponse.toPoll(): Poll {
    val headerCustomization = customizations?.header?.let {
        PollHeader(
            title = it.title.content.orEmpty(),
            titleColor = it.title.textColor,
            subtitle = it.subtitle.content.orEmpty(),
            subtitleColor = it.subtitle.textColor,
            backgroundColor = it.backgroundColor,
            dividerColor = it.borderColor,
            image = it.image?.thumborUrl.orEmpty(),
            textAlignment = it.textAlignment,
        )
    }

    val footerCustomization = customizations?.footer?.let {
        footer -> PollFooter(
        backgroundColor = footer.backgroundColor,
        dividerColor = footer.borderColor,
        closePollTitle = footer.title.content.orEmpty(),
        closePollTitleColor = footer.title.textColor,
        closePollMessage = footer.subtitle.content.orEmpty(),
        closePollMessageColor = footer.subtitle.textColor,
        textAlignment = footer.textAlignment,
        image = footer.image?.thumborUrl.orEmpty()
    )
    }

    // SINGLE only when the limit is enabled and exactly one vote is allowed. A disabled limit or a
    // null vote count gives MULTIPLE.
    val pollType = resource.configuration.votingLimit.let {
        if (it.enabled && it.votes == 1) PollType.SINGLE else PollType.MULTIPLE
    }

    return Poll(
        id = resource.id,
        typeId = authorization?.serviceId,
        status = PollStatus.fromValue(resource.status.slug),
        customization = headerCustomization,
        question = resource.title,
        description = resource.description.orEmpty(),
        allowedAnswers = with(resource.configuration.votingLimit.votes) {
            // -1 means unlimited and is used when the limit is disabled or votes is null. For
            // example, enabled with 3 votes gives 3, and disabled gives -1.
            if (resource.configuration.votingLimit.enabled && this != null) this
            else -1
        },
        showPartialResults = resource.configuration.result.partialEnabled,
        showFinalResults = resource.configuration.result.finalEnabled,
        pollOptions = resource.options.map {
            // Percentage falls back to 0 when there is no result or no entry for this option id.
            // Options are sorted by index, whatever order the response uses.
            PollOption(
                title = it.title,
                backgroundImage = it.media?.data?.slices?.defaultSlice.orEmpty(),
                order = it.index,
                optionId = it.id,
                percentage = result?.options?.get(it.id)?.percentage ?: 0f,
            )
        }.sortedBy { it.order },
        type = pollType,
        footerCustomization = footerCustomization,
        pollAdUrl = linkedPollUrl,
        adUnit = commercial?.adUnit,
        adAccountId = commercial?.adAccountId,
        shareCustomization = PollShare(
            title = share?.title.orEmpty(),
            message = share?.description.orEmpty(),
            image = share?.image.orEmpty(),
        ),
        image = resource.media?.data?.url.orEmpty(),
        member = authentication?.enabled ?: false,
    )
}
