package com.selvoro.globoid.connect.mobile.accountchooser

import com.selvoro.globoid.connect.core.livedata.SingleLiveEvent

/**
 * Singleton class to manage the result of account chooser process.
 *
 */
object AccountChooserResultInstance {

    /**
     * Shared process-wide. Assigning a new instance leaves existing observers attached to the old
     * one.
     */
    internal var accountChooserResultMutableLiveData: SingleLiveEvent<AccountChooserResult> =
        SingleLiveEvent()

}
