/*
 * Draws a bordered news card with a top row, made of an optional icon and a one-line bold title,
 * and a wrapping description below it. Every color comes from the isDarkMode flag rather than the
 * system theme. Two previews render the same content once per mode.
 */
package com.selvoro.personalization.ui.preference

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.Gray80
import com.selvoro.core.compose.ui.theme.White

/**
 * The image is a drawable resource id and may be null. With no image, the title sits alone at the
 * row's start. Leaving isDarkMode out always gives the light colors.
 */
@Composable
fun NewsComponent(
    @DrawableRes image: Int? = null,
    title: String,
    description: String,
    isDarkMode: Boolean = false
) {
    val colorBorder = if (isDarkMode) Dark.borderOnNeutralWeak else Gray30
    OutlinedCard(
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isDarkMode) Dark.surfaceNeutralLighter else White
        ),
        border = BorderStroke(1.dp, colorBorder)
    ) {
        // The row fills the card width with 12dp side padding and 16dp vertical padding, and it
        // centers the icon and title vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when an id is given. A null contentDescription plus
            // invisibleToUser keeps it out of accessibility as decoration. In dark mode it is
            // tinted with the title's color.
            image?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.semantics { invisibleToUser() },
                    colorFilter = if (isDarkMode) ColorFilter.tint(Dark.contentOnNeutralStrong) else null
                )
            }
            // With maxLines = 1, a long title is cut to a single line.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                color = if (isDarkMode) Dark.contentOnNeutralStrong else Gray130,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                lineHeight = 16.sp,
                maxLines = 1
            )
        }
        // This row has no top padding, so the upper row's 16dp bottom padding sets the gap. Its
        // 12dp start padding plus the text's 4dp makes the description start 16dp from the card
        // edge.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(
                start = 12.dp,
                bottom = 16.dp
            )
        ) {
            // There is no maxLines, so the description wraps over as many lines as it needs, each
            // 20sp tall.
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                color = if (isDarkMode) Dark.contentOnNeutralMedium else Gray80,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoFamily,
                lineHeight = 20.sp
            )
        }
    }
}

@Preview
@Composable
fun NewsComponentPreview() {
    NewsComponent(
        image = R.drawable.image_news_personalization,
        title = "Notícias",
        description = "Fique por dentro de tudo o que importa do esporte com as notificações do Placar Total",
        isDarkMode = false,
    )
}

/**
 * The card sets its own container and text colors from the flag, so this preview shows dark colors
 * whatever the preview background is.
 */
@Preview
@Composable
fun NewsComponentDarkModePreview() {
    NewsComponent(
        image = R.drawable.image_news_personalization,
        title = "Notícias",
        description = "Fique por dentro de tudo o que importa do esporte com as notificações do Placar Total",
        isDarkMode = true,
    )
}
