package analytics2

import android.graphics.Bitmap

object BitmapUtils {
    /**
     * The input's config for a bitmap that is drawn into: a hardware or unknown config becomes
     * ARGB_8888, since a software canvas can't draw into those.
     */
    fun safeConfig(bitmap: Bitmap): Bitmap.Config {
        val config = bitmap.config
        return if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    }
}
