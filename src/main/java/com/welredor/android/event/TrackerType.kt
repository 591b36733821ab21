package com.welredor.android.event

/** The kinds of tracker that change which events are published while they are active. */
enum class TrackerType {
    PAGE
}
