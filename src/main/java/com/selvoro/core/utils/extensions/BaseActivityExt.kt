/*
 * On API levels above UPSIDE_DOWN_CAKE, hides the activity's toolbar shadow and shows its spacer
 * as a colored 30dp strip; on older levels it does nothing.
 */
package com.selvoro.core.utils.extensions

import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.selvoro.core.BaseActivity

fun BaseActivity.solveOverlapStatusBarApi35orGreater(@ColorInt color: Int) {
    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.appToolbar.hideToolbarShadow()
        this.spacer.visibility = View.VISIBLE
        val lp = this.spacer.layoutParams
        // Converts 30dp to pixels for the screen density, truncated by toInt (90 px at density
        // 3.0).
        lp.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            this.spacer.context.resources.displayMetrics
        ).toInt()
        this.spacer.layoutParams = lp
        this.spacer.setBackgroundColor(color)
    }
}
