package styles

import com.selvoro.ge.app.R

/**
 * The themes of the privacy banner; a layout may name another with lgpdBannerTheme.
 */
object BannerStyles {
    val defaultTheme: Int = R.style.Theme_LGPDBanner
}
