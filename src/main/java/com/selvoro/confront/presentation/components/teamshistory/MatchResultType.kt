/*
 * Maps each match outcome to the colour and letter that a result badge uses. UNKNOWN carries white
 * and no letter, and fromMatchResult never returns it.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.ui.graphics.Color

import com.selvoro.confront.domain.entity.MatchResult
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.Red90

enum class MatchResultType(val color: Color, val letter: Char?) {
    VICTORY(Green100, 'V'),
    DEFEAT(Red90, 'D'),
    DRAW(Gray60, 'E'),
    UNKNOWN(Color.White, null),
    ;

    companion object {
        fun fromMatchResult(matchResult: MatchResult): MatchResultType {
            // The when covers every MatchResult value with no else branch, so adding a value there
            // stops this from compiling until it is mapped.
            return when (matchResult) {
                MatchResult.VICTORY -> VICTORY
                MatchResult.DEFEAT -> DEFEAT
                MatchResult.DRAW -> DRAW
            }
        }
    }
}
