/*
 * Turns ViewPager2's page-change callback into four lambdas, one for selection and one for each
 * scroll state. The lambdas stay registered for as long as the pager holds the callback.
 */
package app.ui3

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.registerPageCallbacks(
    onPageSelected:(Int)->Unit,
    stateDragging:()->Unit,
    stateIdle:()->Unit,
    stateSettling:()->Unit,
) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Any state besides dragging or settling falls through to stateIdle.
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> stateDragging()
                ViewPager2.SCROLL_STATE_SETTLING -> stateSettling()
                else -> stateIdle()
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // A page counts as selected once it has fully settled
            if (positionOffset == 0f) {
                // Selection comes from scroll offsets here, not from ViewPager2's own
                // onPageSelected, which this callback does not override.
                onPageSelected(position)
            }
        }
    })
}
