/*
 * Renders a ranked list of trending articles under a gray heading, with rank, section and title
 * per row and dividers between rows. The caller's modifier is applied to each article row, not to
 * the outer column, and tapping a title passes that article's URL to onClick.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.Trending
import com.dortavik.multicontent.v2.extension.Globotipo
import com.dortavik.multicontent.v2.extension.toColor

/**
 * The default title reads the tenant parameter declared before it, so the default tenant gives
 * "Mais lidas do G1" and passing another tenant changes the default heading.
 */
@Composable
fun Trending(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    style: TextStyle = TextStyle(
        fontFamily = Globotipo,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    ),
    title: String = "Mais lidas do ${tenant.name}",
    articles: List<Trending>,
    onClick: (url: String) -> Unit = {}
) {
    Column {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 10.dp),
            text = title,
            color = Color.Gray
        )

        // An empty list renders only the heading.
        articles.forEachIndexed { index, trending ->
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Ranks are 1-based: the article at index 0 shows "1".
                Text(text = (index + 1).toString(), color = Color.Gray, style = style)
                Spacer(Modifier.width(16.dp))
                // Weight 1f gives this column the width left over after the rank and the 16dp
                // spacer.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        modifier = Modifier.padding(start = 10.dp),
                        text = trending.content.section.capitalize(Locale.current),
                        color = Color.Gray,
                    )
                    // Only the title is clickable, and its color comes from the tenant's hex
                    // color.
                    Text(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .clickable { onClick(trending.content.url) },
                        text = trending.content.title,
                        color = tenant.hexColor.toColor(),
                    )
                }
            }
            // Dividers go only between rows: with three articles, one follows index 0 and one
            // follows index 1, but none follows index 2.
            if (index < articles.size - 1) {
                Divider(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = Color.Gray,
                    thickness = 1.dp
                )
            }
        }
    }
}
