package styles

import com.selvoro.menu.R

/**
 * Text appearances the menu screens apply to their views, by style resource.
 */
object TextAppearances {
    /** Toolbar title of the sub menus: Open Sans bold, 20sp. */
    val toolbarTitle: Int = R.style.openSansBold20
}
