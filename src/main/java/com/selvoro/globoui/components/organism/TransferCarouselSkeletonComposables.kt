/*
 * Supplies a lazy-list item lambda that draws a transfer carousel skeleton.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.globoui.components.atoms.transfermarket.TransferCarouselCircleSkeleton

object TransferCarouselSkeletonComposables {

	/**
	 * The Int id is ignored, so every item draws the same circle skeleton whatever its index.
	 */
	val transferCarouselSkeletonLambda: @Composable LazyItemScope.(id: Int) -> Unit = {
		TransferCarouselCircleSkeleton()
	}
}
