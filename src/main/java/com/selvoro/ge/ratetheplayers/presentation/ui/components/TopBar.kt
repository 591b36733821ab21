/*
 * Builds a one-line top app bar with a centred title, a back button on the left and a share button
 * on the right. The caller supplies both click callbacks and an optional modifier. The colours are
 * fixed here: a Gray130 background with white title and icons. A preview renders the bar with
 * callbacks that do nothing.
 */
package com.selvoro.ge.ratetheplayers.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Gray130

import com.selvoro.ratetheplayers.R

import ui.theme.FontFamilies.primaryFontFamily

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and the fixed 42.dp height is appended to it, so the bar
    // ends up that tall.
    TopAppBar(
        title = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The Box fills the title slot between the navigation icon and the actions, which
                // lets the title sit centred in that space. The text is held to one unwrapped line
                // and cut with an ellipsis if it runs too long.
                Text(
                    text = "Dê sua nota",
                    modifier = Modifier.semantics {
                        contentDescription = "Dê sua nota"
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = primaryFontFamily,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        },
        modifier = modifier.height(42.dp),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The white tint is set directly on the icon, so its colour does not come from the
                // colour scheme passed to TopAppBar below.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                    contentDescription = "Voltar para tela anterior",
                    modifier = Modifier.semantics {
                        contentDescription = "Voltar"
                    },
                    tint = Color.White
                )
            }
        },
        actions = {
            IconButton(onClick = onShareClick) {
                // The share icon also gets an explicit white tint, the same colour that
                // actionIconContentColor supplies.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_share_image),
                    contentDescription = "Compartilhar",
                    modifier = Modifier.semantics {
                        contentDescription = "Compartilhar página"
                    },
                    tint = Color.White
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Gray130,
            titleContentColor = Color.White,
            actionIconContentColor = Color.White
        )
    )
}

@Preview
@Composable
private fun TopBarPreview() {
    // The preview uses empty lambdas, so tapping the buttons in it has no effect.
    TopBar(
        onBackClick = {},
        onShareClick = {}
    )
}
