/*
 * Draws a line of text after a small filled circle whose color comes from the tenant's hex color,
 * plus a preview that renders it once per tenant from the preview parameter provider. A Row places
 * the circle and the text side by side.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

@Composable
fun BulletText(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    circleSize: Dp = 8.dp
) {
    // Top alignment keeps the bullet beside the first line when the text wraps onto several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size, so the 8dp top offset sits outside the circle and the colored
        // area stays circleSize square, 8dp by 8dp by default.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(circleSize)
                .background(
                    color = tenant.hexColor.toColor(),
                    shape = CircleShape
                )
                .fillMaxWidth()
        )
        // The 7dp start padding is the gap after the circle, and wrapped lines stay in the text's
        // own column rather than under the bullet.
        Text(
            modifier = Modifier
                .padding(start = 7.dp)
                .fillMaxWidth(),
            text = text,
            style = style
        )
    }
}

@Preview
@Composable
fun BulletTextPreview(
    @PreviewParameter(TenantPreviewParameter::class) tenant: Tenant
) {
    Surface {
        // Putting the tenant name in the text shows which tenant's color each preview uses.
        BulletText(
            tenant = tenant,
            text = "This is a TextBullet preview for ${tenant.name}",
        )
    }
}
