/*
 * Renders a quotation block: a 4dp bar in the tenant's colour beside the quote text, with the
 * bar's top and bottom tied to the text so it grows with the quote. A preview draws the block once
 * for each tenant the preview parameter provider yields.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.extension.Codex
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

@Composable
fun Quote(tenant: Tenant, text: String?) {
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 24.dp, top = 40.dp, end = 42.dp, bottom = 40.dp)
    ) {
        // Both references exist before either child is placed, which lets the bar constrain itself
        // to the text even though the Text is declared after it.
        val (quoteDetail, quoteText) = createRefs()

        // Vertical accent bar in the tenant colour, as tall as the quote text
        Box(modifier = Modifier
            .constrainAs(quoteDetail) {
                start.linkTo(parent.start)
                top.linkTo(quoteText.top)
                bottom.linkTo(quoteText.bottom)
                width = Dimension.value(4.dp)
                // The bar has no content of its own, so without fillToConstraints its height would
                // wrap to zero instead of spanning the text.
                height = Dimension.fillToConstraints
            }
            .background(tenant.hexColor.toColor())
        )

        Text(
            text = text ?: "",
            modifier = Modifier
                .constrainAs(quoteText) {
                    top.linkTo(parent.top)
                    // The 32dp margin keeps the text clear of the bar, and the end link keeps it
                    // inside the parent's right padding.
                    start.linkTo(quoteDetail.end, margin = 32.dp)
                    end.linkTo(parent.end)
                },
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Codex,
                lineHeight = 28.sp
            ),
        )
    }
}

@Composable
@Preview
fun QuotePreview(@PreviewParameter(TenantPreviewParameter::class) tenant: Tenant) {
    // Surface gives the preview a background behind the text.
    Surface() {
        Quote(
            tenant,
            text = "\"A humildade, se você não tem por virtude, precisa ter por esperteza.\" (Autor Exemplo)"
        )
    }
}
