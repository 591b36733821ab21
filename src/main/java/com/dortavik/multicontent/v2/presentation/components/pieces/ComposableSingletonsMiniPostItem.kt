/*
 * Holds a composable lambda with a RowScope receiver, so it can only run inside a Row-scoped
 * content slot, where it shows the localized mini_post_saiba_mais string in white.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dortavik.multicontent.R

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming")
internal val `miniPostItemLambda1`: @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = stringResource(id = R.string.mini_post_saiba_mais),
            color = Color.White,
        )
    }
