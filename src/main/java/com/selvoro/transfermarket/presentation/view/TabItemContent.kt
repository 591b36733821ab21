/*
 * Draws one tab of a lazy row as a capsule button followed by an 8 dp gap. Each item is cast to
 * String. The "Live" tab gets a live icon and stays disabled until the state is Success with a
 * non-null live video id. The highlight is read from the shared MutableIntState, which
 * TabClickAction writes on click, so selection moves to the clicked tab.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import callbacks.LazyItemContent
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Gray140
import com.selvoro.globoui.components.atoms.buttons.CapsuleButton
import com.selvoro.globoui.components.utils.AnnotatedLabel
import com.selvoro.transfermarket.presentation.viewmodel.State.Success
import ui.theme.paletteColorTen
import ui.theme.FontFamilies.primaryFontFamily

class TabItemContent(
    private val items: List<*>,
    private val fontSizeCapsuleButton: TextUnit,
    private val stateDelegate: State<com.selvoro.transfermarket.presentation.viewmodel.State>,
    private val onTabClick: (String, Int, Int?) -> Unit,
    private val selectedIndexDelegate: MutableIntState,
) : LazyItemContent {
    @Composable
    @Suppress("LongMethod")
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // A non-String item, or an index outside items, throws here.
        val text = items[index] as String
        // This is the same lookup that TabClickAction does, so an enabled Live button finds the
        // same id on click as long as the state has not changed in between.
        val enabled =
            (
                when (text) {
                    "Live" -> (stateDelegate.value as? Success)?.transferMarketData?.liveVideoId != null
                    else -> true
                }
            )
        CapsuleButton(
            icon = if (text == "Live") R.drawable.ic_live else null,
            modifier = Modifier.wrapContentSize(),
            textColor = Color.White,
            color = Color.paletteColorTen,
            label =
                AnnotatedLabel(
                    text = text,
                    style =
                        TextStyle(
                            fontFamily = primaryFontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = fontSizeCapsuleButton,
                            textAlign = TextAlign.Center,
                        ),
                ),
            selectedColor = Gray140,
            isSelected = index == selectedIndexDelegate.intValue,
            isEnabled = enabled,
            onClick =
                remember(text, stateDelegate, onTabClick, index) {
                    // The action reads stateDelegate.value only when invoked, so a remembered
                    // instance still sees the latest state. selectedIndexDelegate is captured when
                    // the action is first remembered for these keys.
                    TabClickAction(
                        item = text,
                        onTabClick = onTabClick,
                        index = index,
                        stateDelegate = stateDelegate,
                        selectedIndexDelegate = selectedIndexDelegate,
                    )
                },
        )
        // The spacer follows every tab, including the last one.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
