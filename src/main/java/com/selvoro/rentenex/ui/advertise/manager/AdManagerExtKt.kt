/*
 * Both functions copy the feed list without its ad items; setAds can then put the shared pager's
 * ads back at their stored positions, and the input list is left unchanged.
 */
package com.selvoro.rentenex.ui.advertise.manager

import ads.AdItem2
import app.ui3.ParcelableInt

fun removeAds(list: List<ParcelableInt>): MutableList<ParcelableInt> {
    val items = list.toMutableList()
    items.removeAll { it is AdItem2 }
    return items
}

fun setAds(
    list: List<ParcelableInt>,
    isAccountable: Boolean
): MutableList<ParcelableInt> {
    val items = list.toMutableList()
    items.removeAll { it is AdItem2 }

    if (isAccountable) {
        AdvertiseManagerAccess.holder.getInstance().getAds().forEach {
            // Positions past the current size are skipped, and each insertion shifts the items
            // after it.
            if (it.position <= items.size) {
                items.add(it.position, it)
            }
        }
    }

    return items
}
