/*
 * Draws one bullet-list entry as a full-width row: a filled black circle, then rich text, with the
 * text, style, tenant, style ranges, entities and click callback passed unchanged to
 * MulticontentText. bodyData becomes its entityData and onTextClick its onEntityClick, so the
 * caller decides what a click on an entity does. The preview repeats the same layout with literal
 * values instead of calling UnorderedListItemText.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity
import com.dortavik.multicontent.v2.data.entity.BodyDataEntityData
import com.dortavik.multicontent.v2.data.entity.EntityRange
import com.dortavik.multicontent.v2.data.entity.InlineStyleRange
import com.dortavik.multicontent.v2.extension.Codex
import kotlinx.serialization.json.Json

/**
 * Every parameter has a default, so a bare call renders the dot beside an empty string with tenant
 * G1, no style ranges or entities, and a click callback that does nothing.
 */
@Composable
fun UnorderedListItemText(
    modifier: Modifier = Modifier,
    dotSize: Dp = 8.dp,
    style: TextStyle = TextStyle(
        fontFamily = Codex
    ),
    tenant: Tenant = Tenant.G1,
    text: String = "",
    inlineStyles: List<InlineStyleRange> = listOf(),
    entities: List<EntityRange> = listOf(),
    bodyData: Map<Int, BodyDataEntity> = mapOf(),
    onTextClick: (String) -> Unit = {}
) {
    // CenterVertically aligns the dot with the middle of the text block's height, so when the text
    // wraps to several lines the bullet sits beside the middle rather than the first line.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // Padding comes before size and background, so the 24dp start inset stays transparent
            // and only the dotSize square is painted, clipped to a circle; with the default 8dp,
            // an 8dp dot follows a 24dp gap.
            Box(modifier = Modifier
                .padding(start = 24.dp)
                .size(dotSize)
                .background(Color.Black, shape = CircleShape)
                .fillMaxWidth())
        // The 24dp horizontal padding sets the gap between dot and text, and the 7dp vertical
        // padding adds space above and below the text.
        MulticontentText(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 7.dp),
            style = style,
            tenant = tenant,
            text = text,
            styles = inlineStyles,
            entities = entities,
            entityData = bodyData,
            onEntityClick = onTextClick
        )
    }

}

/**
 * Repeats the item layout inline with sample data: two BOLD style ranges, two LINK entity ranges,
 * and entity data keyed 0 and 1, each holding a link url.
 */
@Preview
@Composable
fun UnorderedListItemPreview() {
    // Surface gives the preview a background to draw on.
    Surface {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .size(8.dp)
                    .background(Color.Black, shape = CircleShape)
                    .fillMaxWidth()
            )
            // Style and tenant equal UnorderedListItemText's defaults; the third EntityRange
            // arguments, 0 and 1, equal the entityData keys.
            MulticontentText(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 7.dp),
                style = TextStyle(
                    fontFamily = Codex
                ),
                tenant = Tenant.G1,
                text = "Aqueles protetores X Foram colocados em cárcere privado X Após anos de cicatriz X",
                styles = listOf(
                    InlineStyleRange(0, 17, "BOLD"),
                    InlineStyleRange(18, 49, "BOLD"),
                ),
                entities = listOf(
                    EntityRange(50, 18, 0),
                    EntityRange(69, 13, 1)
                ),
                entityData = mapOf(
                    0 to BodyDataEntity(
                        type = "LINK",
                        data = BodyDataEntityData("https://google.com")
                    ),
                    1 to BodyDataEntity(
                        type = "LINK",
                        data = BodyDataEntityData("https://news.example")
                    )
                )
            )
        }
    }
}
