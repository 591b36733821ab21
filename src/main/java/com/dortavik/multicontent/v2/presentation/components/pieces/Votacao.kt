/*
 * Draws a bordered poll card in Compose: a tenant-colored strip, then a centered title and a
 * full-width button in the tenant's color. A tap hands the poll URL back to the caller, so the
 * card holds no state and does no navigation itself.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.extension.Globotipo
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

/**
 * The title style defaults to bold 20sp Globotipo. onVote defaults to a no-op, so without a
 * handler a tap has no effect.
 */
@Composable
fun Votacao(
    style: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Globotipo
    ),
    tenant: Tenant,
    pollUrl: String,
    onVote: (String) -> Unit = {},
    pollTitle: String
) {
    // The 24dp padding comes first, so it sits outside the clipped and bordered area. Clip and
    // border share the 2dp corner shape so their edges line up.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .clip(RoundedCornerShape(2.dp))
            .border(1.dp, Color.LightGray, RoundedCornerShape(2.dp))
    ) {

        // Padding comes before background, so only the top 4dp of this 12dp box take the tenant
        // color. The lower 8dp stay unpainted as a gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .padding(bottom = 8.dp)
                .background(tenant.hexColor.toColor())
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                text = pollTitle,
                style = style
            )
            // Padding on an empty Spacer adds 10dp on each side, so the title and button end up
            // about 20dp apart.
            Spacer(modifier = Modifier.padding(10.dp))
            // The click only passes pollUrl on, leaving any vote or navigation to the caller.
            Button(
                onClick = { onVote(pollUrl) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = tenant.hexColor.toColor())
            ) {

            }
        }

    }
}

/**
 * The preview renders once for each tenant the provider supplies.
 */
@Preview(showBackground = true)
@Composable
fun VotacaoPreview(@PreviewParameter(TenantPreviewParameter::class) tenant: Tenant) {
    Votacao(
        tenant = tenant,
        pollUrl = "",
        pollTitle = "Qual melhor atacante?"
    )
}
