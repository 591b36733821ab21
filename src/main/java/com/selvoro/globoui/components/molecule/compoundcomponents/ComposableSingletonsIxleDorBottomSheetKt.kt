/*
 * Holds a single composable lambda that draws the close icon at 24 dp, tinted with the theme icon
 * color, with "Fechar" as its content description.
 */
package com.selvoro.globoui.components.molecule.compoundcomponents

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.ImageResources
import theme.iconTint

/**
 * Composable content for the close icon of the where-to-watch bottom sheet.
 */
object ComposableSingletonsIxleDorBottomSheetKt {
    /**
     * As a val on an object, this is created once, and every caller shares the same lambda
     * instance.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(ImageResources.closeIcon),
            "Fechar",
            Modifier.size(24.dp),
            Color.iconTint
        )
    }
}
