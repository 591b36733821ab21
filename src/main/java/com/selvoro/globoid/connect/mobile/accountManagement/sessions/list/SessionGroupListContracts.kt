/*
 * Callbacks that pass a delete upward: the group holder's onDeleteItem, then the group adapter's
 * onDeleteItem with row view and position.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list

import android.view.View

interface SessionGroupListContracts {
    interface SessionGroupListViewHolderListener {
        fun onDeleteItem()
    }

    interface SessionGroupListListener {
        fun onDeleteItem(rowView: View, position: Int)
    }
}
