package app.shortvideo.model

/** One analytics event of the rail: category, action and label as the trackers take them. */
data class ViewEvent(val category: String, val action: String, val label: String) {
    /** An event missing any of its three parts is not sent. */
    fun isEnabled(): Boolean = category.isNotBlank() && action.isNotBlank() && label.isNotBlank()
}
