package com.welredor.android.event

/** Whether segment transition events are published at the moment. */
enum class TransitionEventPublishingState {
    ENABLED,
    DISABLED
}
