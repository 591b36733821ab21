package com.welredor.android

/** The common type of the SDK's trackers (page, ad, ...). */
interface BaseTracker
