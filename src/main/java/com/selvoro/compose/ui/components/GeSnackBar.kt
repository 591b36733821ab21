/*
 * Shows one snackbar through a Material 3 SnackbarHostState and passes the user's response to the
 * caller's callbacks. GeSnackBar asks for the snackbar from a LaunchedEffect keyed on the host
 * state, message and action title. It waits for the suspended showSnackbar result, then calls
 * either the action callback or the dismiss callback. The SnackbarHost at the bottom of a Box
 * draws the current snackbar with CustomSnackBar, which shows the message as HTML-formatted text
 * and adds an action button when a label is present.
 */
package com.selvoro.compose.ui.components

import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selvoro.core.compose.extensions.toAnnotatedString
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green100
import kotlinx.coroutines.launch

/**
 * Draws one SnackbarData in a rounded, elevated Surface filled with containerColor, while isDark
 * picks the message colour and the action text colour.
 */
@Composable
fun CustomSnackBar(
    snackbarData: SnackbarData,
    isDark: Boolean,
    containerColor: Color,
) {
    val customShape = RoundedCornerShape(8.dp)
    
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        shape = customShape,
        color = containerColor,
        shadowElevation = 8.dp
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The message may contain HTML markup
            val styledText = SpannableStringBuilder(snackbarData.visuals.message).toString()
            // Compact mode turns the HTML markup into a Spanned and separates block elements with
            // single line breaks rather than blank lines.
            val html = HtmlCompat.fromHtml(styledText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Weight 2f against the button's 1f gives the message two thirds of the row's free
            // width when an action is shown, and all of it when there is none.
            Text(
                text = html.toAnnotatedString(),
                modifier = Modifier.weight(2f),
                color = if(isDark) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                lineHeight = 20.sp
            )
            
            // performAction resumes the waiting showSnackbar call with ActionPerformed, which
            // GeSnackBar then maps to onActionClick.
            snackbarData.visuals.actionLabel?.let { actionLabel ->
                TextButton(
                    onClick = { snackbarData.performAction() },
                    modifier = Modifier.weight(1f),
                    content = {
                        Text(
                            text = actionLabel,
                            color = if(isDark) Dark.surfaceThemeStrongest else Green100,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 24.sp
                        )
                    },
                )
            }
        }
    }
}

/**
 * The modifier parameter goes to the SnackbarHost, not to the surrounding Box.
 */
@Composable
fun GeSnackBar(
    snackbarHostState: SnackbarHostState,
    snackMessage: String,
    actionBtnTitle: String,
    onActionClick: () -> Unit,
    onDismissedAction: () -> Unit,
    modifier: Modifier = Modifier,
    isDark: Boolean = false,
    containerColor: Color = Color.White,
) {
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier
    ) {
        // Shows the snackbar and reports the user's response
        LaunchedEffect(snackbarHostState, snackMessage, actionBtnTitle) {
        // The call runs in the scope from rememberCoroutineScope, which is cancelled when
        // GeSnackBar leaves the composition.
        coroutineScope.launch {
            // Suspends until the snackbar times out, is dismissed or has its action pressed;
            // another request on the same host state waits until this one ends.
            val result = snackbarHostState.showSnackbar(
                message = snackMessage,
                actionLabel = actionBtnTitle,
                duration = SnackbarDuration.Short
            )
            // Exactly one callback runs for each snackbar shown.
            when (result) {
                SnackbarResult.ActionPerformed -> {
                    onActionClick()
                }

                SnackbarResult.Dismissed -> {
                    onDismissedAction()
                }
            }
        }
        }

        SnackbarHost(
            hostState = snackbarHostState,
            modifier = modifier.align(Alignment.BottomCenter),
            snackbar = { snackbarData ->
                CustomSnackBar(
                    snackbarData = snackbarData,
                    isDark = isDark,
                    containerColor = containerColor
                )
            }
        )
    }
}
