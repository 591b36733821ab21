package com.welredor.android.debug

/**
 * The filters of the debug screen; each accepts the kinds of action it names.
 */
enum class Filter(val instanceFilter: (ActionButton) -> Boolean) {
    ALL(FilterGetInstanceFilter1()),
    EVENTS(FilterGetInstanceFilter2()),
    IDENTITY(FilterGetInstanceFilter3()),
    TARGETING(FilterGetInstanceFilter4()),
    COHORTS(FilterGetInstanceFilter5())
}
