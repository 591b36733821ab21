/*
 * Keeps one lazy carousel item lambda that draws a TransferCarouselCircleSkeleton placeholder, in
 * a mutable field with a getter.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.globoui.components.atoms.transfermarket.TransferCarouselCircleSkeleton

@Suppress("FunctionName", "TestFunctionName")
/**
 * Лямбда-обгортка над шиммером TransferCarouselCircleSkeleton
 */
object ComposableSingletonsTransferCarouselSkeletonKt {
	/**
	 * Accepts the item index but ignores it, so every index gets the same skeleton.
	 */
	@JvmField
	var carouselSkeletonLambda: @Composable LazyItemScope.(index: Int) -> Unit =
		{
			TransferCarouselCircleSkeleton()
		}

	/**
	 * @see carouselSkeletonLambda
	 */
	fun getCarouselSkeletonLambda(): @Composable LazyItemScope.(index: Int) -> Unit {
		return carouselSkeletonLambda
	}
}
