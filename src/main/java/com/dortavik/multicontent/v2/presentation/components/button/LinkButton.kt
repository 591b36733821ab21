/*
 * Draws a tenant-colored call-to-action bar with white bold text at the start and a forward arrow
 * at the end, and hands a caller-supplied value back through the click callback. The preview draws
 * the bar once for each tenant the preview parameter provider yields.
 */
package com.dortavik.multicontent.v2.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

/**
 * value is never drawn; it is only passed to onClick on each click. It defaults to an empty string
 * and may be null.
 */
@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    value: String? = "",
    onClick: (String?) -> Unit,
    buttonText: String
) {
    // Modifier order matters. The outer 12dp top and bottom padding sits outside the shadow and
    // background. The inner 12dp padding sits inside the colored shape. Because clickable comes
    // after that inner padding, only the 24dp-high content area reacts to taps. The colored box is
    // 24 + 12 + 12 = 48dp tall, or 72dp with the outer margin.
    Box(
    modifier = modifier
        .padding(top = 12.dp, bottom = 12.dp)
        .shadow(
            elevation = 8.dp, shape = RoundedCornerShape(8.dp)
        )
        .background(
            tenant.hexColor.toColor(), RoundedCornerShape(8.dp)
        )
        .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 12.dp)
        .clickable { onClick(value) }
        .height(24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize with SpaceBetween puts the text at the start and the arrow at the end of the
        // row.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buttonText,
                color = Color.White,
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
                tint = Color.White
            )
        }

    }
}

@Preview
@Composable
fun LinkButtonPreview(@PreviewParameter(TenantPreviewParameter::class) tenant: Tenant) {
    LinkButton(
        modifier = Modifier.width(300.dp),
        tenant = tenant,
        value = null,
        onClick = {},
        buttonText = "Veja no site tal"
    )
}
