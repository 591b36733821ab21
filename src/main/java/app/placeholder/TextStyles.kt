package app.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selvoro.videocontent.theme.OpenSansFontFamily

/**
 * Open Sans text styles of the video screen: the title above the description, and the duration and the
 * label drawn white over a playlist item's darkened thumbnail.
 */
object TextStyles {
    @Composable
    fun titleStyle(): TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = OpenSansFontFamily,
    )

    @Composable
    fun durationTextStyle(): TextStyle = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = OpenSansFontFamily,
    )

    @Composable
    fun watchingTextStyle(): TextStyle = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = OpenSansFontFamily,
    )
}
