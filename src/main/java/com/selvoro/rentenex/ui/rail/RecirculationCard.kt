/*
 * Holds a recirculation card's title, link, image, click callback and feed color under an int id.
 */
package com.selvoro.rentenex.ui.rail

import app.ui3.ParcelableInt

data class RecirculationCard(
    val cardTitle: String?,
    val cardUrl: String?,
    val cardImg: String?,
    var onClick: (() -> Unit)?,
    var feedColor: String?,
    override var id: Int
) : ParcelableInt(id)
