/*
 * Picks the player colour for a theme: LIGHT uses the light colour resource, and every other theme
 * value uses the dark one.
 */
package alrotor.support

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import alrotor.player.ColorResources
import com.selvoro.audiopubplayer.model.AlroTorTheme

internal object ThemeColorUtils {
    fun getThemeColor(
        context: FragmentActivity,
        alroTorTheme: AlroTorTheme
    ): Int {
        // Any value other than LIGHT resolves to the dark colour.
        return if (alroTorTheme == AlroTorTheme.LIGHT) {
            ContextCompat.getColor(context, ColorResources.lightThemeColor)
        } else {
            ContextCompat.getColor(context, ColorResources.darkThemeColor)
        }
    }
}
