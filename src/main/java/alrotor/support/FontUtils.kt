/*
 * Loads the bundled bold Open Sans typeface from the activity's assets.
 */
package alrotor.support

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity

object FontUtils {

    private const val FONT_BOLD_PATH = "alroTorPlayerFonts/OpenSans-Bold.ttf"

    fun loadBoldTypeface(context: FragmentActivity?): Typeface =
        Typeface.createFromAsset(context?.assets, FONT_BOLD_PATH)
}
