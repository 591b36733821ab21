/*
 * Holds the internal keys for extras and arguments in the account chooser.
 * AccountChooserActivity.initialize writes the user key.
 */
package com.selvoro.globoid.connect.mobile.accountchooser

internal class Constants {

    companion object {

        internal const val GLOBO_ID_USER_EXTRA_PARAMETER_KEY = "globoIdUserExtra"

        internal const val ACCOUNT_CHOOSER_EDIT_SELECTED_KID_PROFILE_EXTRA_PARAMETER_KEY =
            "accountChooserEditSelectedKidProfileExtra"

        internal const val ACCOUNT_CHOOSER_KID_PROFILES_EXTRA_PARAMETER_KEY =
            "accountChooserKidProfilesExtra"

    }

}
