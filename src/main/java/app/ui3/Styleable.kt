package app.ui3

import com.selvoro.ge.app.R

/** The attributes the shorts pager reads from its layout: its paging orientation. */
object Styleable {
    val pagerLayoutAttrs = R.styleable.ZalnozaPagerLayout
    val pagerLayoutOrientation = R.styleable.ZalnozaPagerLayout_android_orientation
}
