package com.welredor.android.debug

import java.util.Date

/**
 * One recorded action of the debug screen (an event, identity, ad request or cohort update),
 * stamped with the time it happened.
 */
interface ActionButton {
    val time: Date
}
