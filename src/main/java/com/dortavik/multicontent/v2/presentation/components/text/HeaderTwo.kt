/*
 * Draws a second-level header as a full-width row that holds one MulticontentText, with a
 * design-time preview below. The caller's text, inline style ranges, entity ranges, body data and
 * callback pass straight through under new parameter names, while the inner padding stays fixed.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity
import com.dortavik.multicontent.v2.data.entity.EntityRange
import com.dortavik.multicontent.v2.data.entity.InlineStyleRange
import com.dortavik.multicontent.v2.extension.Codex

/**
 * Second-level header. Defaults to bold 24sp Codex text for the G1 tenant. Every content argument
 * and onTextChange is passed through unchanged to MulticontentText, so callers change the look
 * only through style and modifier.
 */
@Composable
fun HeaderTwoItem(
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(fontFamily = Codex, fontWeight = FontWeight.Bold, fontSize = 24.sp),
    tenant: Tenant = Tenant.G1,
    text: String = "",
    inlineStyles: List<InlineStyleRange> = emptyList(),
    entityRanges: List<EntityRange> = emptyList(),
    bodyData: Map<Int, BodyDataEntity> = mapOf(),
    onTextChange: (String) -> Unit = {},
) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so the row always
    // spans the width and keeps its text at the start, centred vertically.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onTextChange is wired to onEntityClick, not to a text-change hook. The 24dp by 7dp
        // padding sits on the text, so the caller's modifier cannot change it.
        MulticontentText(
            style = style,
            tenant = tenant,
            text = text,
            styles = inlineStyles,
            entities = entityRanges,
            entityData = bodyData,
            onEntityClick = onTextChange,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 7.dp)
        )
    }
}

@Preview
@Composable
fun HeaderTwoItemPreview() {
    Surface {
        // Only text is set, so no styles, entities or body data apply.
        HeaderTwoItem(text = "Foo bar header two text.")
    }
}
