/*
 * Turns a multicontent DTO into a domain Multicontent holding one match/team block for each body
 * block that has game data.
 */
package com.selvoro.core.data.features.multicontent.mapper

import com.selvoro.core.data.features.multicontent.MulticontentDto
import com.selvoro.core.domain.entity.Multicontent
import com.selvoro.core.domain.entity.MulticontentBlock
import com.selvoro.core.data.mapper.BaseMapper

class MulticontentMapper: BaseMapper<MulticontentDto, Multicontent>() {
    override fun transform(entity: MulticontentDto): Multicontent {
        val blocks = mutableListOf<MulticontentBlock>()
        // A null resource, bodyData or blocks gives an empty list, and blocks without data or game
        // are skipped.
        entity.resource?.bodyData?.blocks?.forEach {
            it.data?.game?.let {node ->
                blocks.add(MulticontentBlock(
                    node.matchId,
                    node.teamId
                ))
            }
        }
        return Multicontent(
            blocks
        )
    }
}
