package com.selvoro.globoid.connect.mobile.accountchooser

/**
 * Class to indicate the result of account chooser process.
 *
 */
sealed class AccountChooserResult {

    /**
     * Class to indicate a successful completion.
     *
     */
    class Success : AccountChooserResult()

    /**
     * Class to indicate a cancellation.
     *
     */
    class Cancel : AccountChooserResult()

    /**
     * Class to indicate an error during the process.
     *
     * @property error Throwable error.
     *
     */
    class Error(val error: Throwable) : AccountChooserResult()

}
