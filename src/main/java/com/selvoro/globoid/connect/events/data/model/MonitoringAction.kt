/*
 * Lists the actions an EventParameters can record; those parcels store the constant name, so
 * renaming a constant matters.
 */
package com.selvoro.globoid.connect.events.data.model

import androidx.annotation.Keep

@Keep
enum class MonitoringAction {
    authenticate,
    performAction,
    authorize,
    multiAuthorize,
    provision,
    authorizeAndProvision,
    userInfo,
    signOut
}
