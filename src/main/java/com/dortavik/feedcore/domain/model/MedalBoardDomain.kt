/*
 * Post carrying medal table rows, forwarding title and type to Post's constructor.
 */
package com.dortavik.feedcore.domain.model

data class MedalBoardDomain(
    val medalItems: List<MedalItems>,
    override var title: String?,
    override var type: String?,
    override val url: String?
) : Post(title = title, type = type)
