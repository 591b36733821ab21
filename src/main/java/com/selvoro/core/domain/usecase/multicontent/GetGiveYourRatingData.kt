/*
 * Suspending lookup of a MulticontentBlock for contentId, returning null when none fits.
 */
package com.selvoro.core.domain.usecase.multicontent

import com.selvoro.core.domain.entity.MulticontentBlock

interface GetGiveYourRatingData {
    suspend operator fun invoke(contentId: String): MulticontentBlock?
}
