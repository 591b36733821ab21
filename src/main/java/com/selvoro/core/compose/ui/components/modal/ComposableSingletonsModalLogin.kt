/*
 * Holds composable lambdas for two modal button labels and one empty slot. Keeping them as object
 * fields means the same instances are reused on every recomposition.
 */
package com.selvoro.core.compose.ui.components.modal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong
import com.selvoro.core.compose.ui.theme.White

@Suppress("UnusedReceiverParameter", "UnusedPrivateMember")
internal object ComposableSingletonsModalLogin {
    /**
     * The RowScope receiver lets this be passed as row content, such as a button body. maxLines =
     * 1 keeps the white label on a single line. The padding is 4 dp on the sides and 16 dp
     * vertically.
     */
    val lambda143690462: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 16.dp),
            text = "Entrar ou criar Conta Exemplo grátis",
            color = White,
            fontFamily = GlobotipoFamily,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }

    /**
     * This is the secondary label in the strong green colour. It sets no maxLines, so unlike the
     * first label it may wrap.
     */
    val lambda1261223879: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 16.dp),
            text = "Agora não",
            color = GreenSurfaceThemeStrong,
            fontFamily = GlobotipoFamily,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * This empty composable fills a slot that should render nothing.
     */
    val lambda1495434519: @Composable () -> Unit = {}
}
