/*
 * Declares the callback that reports which kid profile in the management grid was tapped.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profilemanagement.grid

import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid

internal interface ProfileManagementGridContracts {
    interface Listener {
        fun onProfileSelected(profileGridItemKid: ProfileGridItemKid)
    }
}
