/*
 * Renders one numbered list entry: a tenant-colored number label, with the entry's rich text
 * beside it, drawn by MulticontentText. The label comes from the changed parameter and shares the
 * body's text style so both match. A preview stacks eight entries numbered from 1.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity
import com.dortavik.multicontent.v2.data.entity.EntityRange
import com.dortavik.multicontent.v2.data.entity.InlineStyleRange
import com.dortavik.multicontent.v2.extension.Globotipo
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

/**
 * The caller supplies the position number through changed. Nothing here counts items. The tags,
 * entities, bodyData and onClick arguments pass unchanged to MulticontentText.
 */
@Composable
fun OrderedListItem(
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = Globotipo,
        fontWeight = FontWeight.Normal
    ),
    tenant: Tenant,
    text: String = "",
    tags: List<InlineStyleRange> = emptyList(),
    entities: List<EntityRange> = emptyList(),
    bodyData: Map<Int, BodyDataEntity> = emptyMap(),
    onClick: (entityKey: String) -> Unit = {},
    changed: Int
) {
    // Label shown before the item, e.g. "3."
    val number = remember(changed) { "$changed." }
    // Top alignment keeps the number level with the first line of text when the body wraps onto
    // several lines.
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label is unweighted, so it keeps its natural width. Its color comes from the
        // tenant's hexColor through toColor.
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = number,
            color = tenant.hexColor.toColor(),
            style = style,
        )
        // With weight(1f), the column takes only the width left after the label, so long text
        // wraps instead of squeezing the number.
        Column(
            Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These arguments are positional, so their order must follow MulticontentText's
            // parameter order.
            MulticontentText(
                Modifier.padding(horizontal = 6.dp),
                style,
                tenant,
                text,
                tags,
                entities,
                bodyData,
                onClick
            )
        }
    }
}

/**
 * The preview is drawn once for each tenant that TenantPreviewParameter supplies.
 */
@Preview(showBackground = true)
@Composable
fun OrderedListPreview(
    @PreviewParameter(provider = TenantPreviewParameter::class) tenant: Tenant
) {
    Surface {
        LazyColumn {
            // The index it starts at 0, so changed = it + 1 labels the rows 1. through 8.
            items(8) {
                OrderedListItem(
                    tenant = tenant,
                    text = "Longo prazo: além de manchas, rugas e câncer de pele.",
                    changed = it + 1
                )
            }
        }
    }
}
