/*
 * Draws a loading placeholder for the transfer carousel: a title skeleton, a 16 dp gap, then a row
 * of TouchPointSkeleton items using the same 16 dp item spacing as TransferCarousel.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.atoms.transfermarket.TouchPointSkeleton
import com.selvoro.globoui.components.atoms.transfermarket.TransferCarouselTitleSkeleton

@Composable
fun TransferCarouselSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TransferCarouselTitleSkeleton()

        Spacer(Modifier.height(16.dp))

        // Placeholder row; scrolling is disabled while loading
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false,
        ) {
            buildSkeletonItems()
        }
    }
}

private fun LazyListScope.buildSkeletonItems() {
    // The count is fixed at four and takes no data, so the placeholder shows four items however
    // many events later load.
    items(count = 4) { TouchPointSkeleton() }
}
