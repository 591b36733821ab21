package com.selvoro.rentenex.ui.advertise.manager

import ads.AdItem2
import app.ui3.ParcelableInt

fun MutableList<ParcelableInt>.removeAds(): MutableList<ParcelableInt> {
    this.removeAll { it is AdItem2 }
    return this
}

fun MutableList<ParcelableInt>.setAds(
    isAccountable: Boolean
): MutableList<ParcelableInt> {
    this.removeAll { it is AdItem2 }

    if (isAccountable) {
        AdvertiseManagerAccess.holder.getInstance().getAds().forEach {
            // Positions past the current end are skipped. Each add shifts later items, so holder
            // order matters.
            if (it.position <= this.size) {
                this.add(it.position, it)
            }
        }
    }

    return this
}
