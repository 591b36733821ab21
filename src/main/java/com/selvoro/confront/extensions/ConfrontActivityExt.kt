/*
 * On API 35 or newer with three- or two-button navigation, pushes the bottom tabs down by a fixed
 * margin and pads the activity root by the navigation bar height. Gesture navigation and older
 * versions leave the layout untouched.
 */
package com.selvoro.confront.extensions

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selvoro.confront.databinding.ActivityConfrontBinding
import com.selvoro.confront.presentation.ConfrontActivity
import com.selvoro.core.utils.NavigationMode
import com.selvoro.core.utils.getNavigationMode

fun ConfrontActivity.solveOverlapBottomTabsApi35orGreater(binding: ActivityConfrontBinding) {
    val isThreeOrTwoButtonNavigation = when (getNavigationMode()) {
        NavigationMode.THREE_BUTTONS, NavigationMode.TWO_BUTTONS -> true
        NavigationMode.GESTURAL -> false
    }
    // An SDK_INT above UPSIDE_DOWN_CAKE means API 35 or later.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isThreeOrTwoButtonNavigation) {
        val layoutParams = binding.bottomSheetTabs.layoutParams as? ViewGroup.MarginLayoutParams
        val marginDp = 27f
        // Converts dp to pixels by screen density, then truncates: at density 2.75, 27dp gives
        // 74.25, which becomes 74px.
        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginDp,
            binding.bottomSheetTabs.context.resources.displayMetrics
        ).toInt()
        layoutParams?.topMargin = marginPx
        binding.bottomSheetTabs.layoutParams = layoutParams

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}
