/*
 * Renders a titled block of related article links in Compose. UnderstandTheCase draws an
 * uppercased heading and a divider, then hands each ItemUnderstandTheCase to RelatedArticleItem,
 * which shows the item's title above a divider. Taps pass the item's url back out through the same
 * onClick lambda, which is handed down unchanged. Link color comes from the tenant unless a custom
 * itemStyle is supplied. The preview renders five sample items for each tenant.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.R
import com.dortavik.multicontent.v2.data.entity.ItemUnderstandTheCase
import com.dortavik.multicontent.v2.extension.Globotipo
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

/**
 * A null title or url falls back to an empty string, so onClick can receive "" and callers should
 * handle it.
 */
@Composable
fun RelatedArticleItem(
    item: ItemUnderstandTheCase,
    itemTextStyle: TextStyle,
    onClick: (url: String) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // clickable comes after padding, so the touch area covers only the text itself, not the
        // 15dp above and below it.
        Text(
            text = item.title ?: "",
            modifier = Modifier
                .padding(vertical = 15.dp)
                .clickable { onClick(item.url ?: "") },
            style = itemTextStyle,
        )
        // Every item ends with its own 1dp divider, so the last link is also separated from
        // whatever follows the block.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
    }
}

/**
 * Draws once for each value TenantPreviewParameter supplies, which shows how the item color
 * changes with the tenant.
 */
@Preview(showBackground = true)
@Composable
fun UnderstandListPreview(@PreviewParameter(TenantPreviewParameter::class) tenant: Tenant) {
    Surface {
        UnderstandTheCase(
            tenant = tenant, title = "Operação da PF contra fake news", items = listOf(
                ItemUnderstandTheCase(
                    title = "Operação da PF contra fake news",
                    url = "https://www.example.com/operacao-pf-fake-news"
                ),
                ItemUnderstandTheCase(
                    title = "Investigação sobre desinformação nas redes sociais",
                    url = "https://www.example.com/investigacao-desinformacao"
                ),
                ItemUnderstandTheCase(
                    title = "Ação judicial contra propagadores de fake news",
                    url = "https://www.example.com/acao-judicial-fake-news"
                ),
                ItemUnderstandTheCase(
                    title = "Campanha para combater notícias falsas",
                    url = "https://www.example.com/campanha-combate-fake-news"
                ),
                ItemUnderstandTheCase(
                    title = "Conferência sobre o impacto das fake news na sociedade",
                    url = "https://www.example.com/conferencia-impacto-fake-news"
                )

            )
        )
    }
}


/**
 * The default itemStyle reads tenant, which Kotlin allows because a default argument may refer to
 * an earlier parameter. A custom itemStyle drops the tenant color unless it sets one. Letter
 * spacing is in em, so at 23sp the title's -0.035em is about -0.8sp.
 */
@Composable
fun UnderstandTheCase(
    tenant: Tenant = Tenant.G1,
    title: String = "",
    items: List<ItemUnderstandTheCase> = listOf(),
    onClick: (url: String) -> Unit = {},
    titleStyle: TextStyle = TextStyle(
        fontSize = 23.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Globotipo,
        letterSpacing = (-0.035).em,
        lineHeight = 28.sp
    ),
    itemStyle: TextStyle = TextStyle(
        color = tenant.hexColor.toColor(),
        fontSize = 18.sp,
        fontFamily = Globotipo,
        letterSpacing = (-0.025).em,
        lineHeight = 21.sp
    )
) {
    // The two padding calls stack: 24dp on the left and right, then 14dp on the top and bottom
    // inside that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(vertical = 14.dp)
    ) {

        // Even an empty title still takes up the vertical margin from the dimension resource.
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.block_base_vertical_margin)),
            style = titleStyle,
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // An empty list leaves only the heading and its divider.
            items.forEach {
                RelatedArticleItem(
                    item = it,
                    itemTextStyle = itemStyle,
                    onClick = onClick
                )
            }
        }
    }
}
