package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.data.EventSection
import ui.theme.FontFamilies.getPrimaryFontFamily as defaultFontFamily
import theme.secondaryText

/**
 * Placeholder shown when a section has no events. It ends with the same ScheduleDivider as the
 * other schedule rows.
 */
@Composable
fun EmptyState(
    section: EventSection,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The when has no else branch, so adding an EventSection value stops compilation until
        // that value gets its own message here.
        Text(
            text = when (section) {
                EventSection.ENDED -> "Não há eventos encerrados"
                EventSection.DEFAULT -> "Não há eventos nesse dia"
            },
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 32.dp),
            color = Color.secondaryText(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = defaultFontFamily(),
            lineHeight = 20.sp
        )
        ScheduleDivider()
    }
}
