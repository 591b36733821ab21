package shorts

/** A video page's call-to-action button, shown or hidden by the shorts screen's CTA setting. */
interface ClickListener {
    fun setCallToActionVisible(visible: Boolean)
}
