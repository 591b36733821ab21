/*
 * Lists the user-interaction (hit) events the analytics layer can report, each constant carrying a
 * fixed string in value. Most values take the form screen_action, with hyphens inside each part
 * and one underscore between the screen and the action, so the text before the underscore groups
 * hits by the screen they happen on.
 */
package com.selvoro.globoid.connect.analytics.events.types

/**
 * The value is set per constant and is not derived from the name, so renaming a constant leaves
 * its string unchanged, and editing a string changes the recorded event text without any compile
 * error.
 */
enum class HitEventType(val value: String) {
    SIGN_IN_OPTIONS_AUTHENTICATE_WITH_CODE("sign-in-options_authenticate-with-code"),
    SIGN_IN_OPTIONS_AUTHENTICATE_WITH_PASSWORD("sign-in-options_authenticate-with-password"),
    /**
     * The screen prefixes here, such as sign-in-password, are not the same strings as the matching
     * ScreenViewEventType values, such as sign-in-with-password, so one cannot be built from the
     * other.
     */
    SIGN_IN_PASSWORD_SUBMIT("sign-in-password_submit"),
    SIGN_IN_PASSWORD_BIRTHDATE_CONTINUE("sign-in-password-birthdate_continue"),
    SIGN_UP_PASSWORD_STEP1_CONTINUE("sign-up-password-step1_continue"),
    SIGN_UP_PASSWORD_STEP2_CONTINUE("sign-up-password-step2_continue"),
    SIGN_UP_PASSWORD_STEP3_SHOW_PRIVACY_POLICY("sign-up-password-step3_show-privacy-policy"),
    SIGN_UP_PASSWORD_STEP3_SHOW_TERMS_OF_USE("sign-up-password-step3_show-terms-of-use"),
    SIGN_UP_PASSWORD_STEP3_DONT_ACCEPT_AND_CANCEL("sign-up-password-step3_dont-accept-and-cancel"),
    SIGN_UP_PASSWORD_STEP3_ACCEPT_AND_FINISH("sign-up-password-step3_accept-and-finish"),
    PROVISIONING_REQUIRED_RETRY_AUTHORIZATION("provisioning-required_retry-authorization"),
    PROVISIONING_REQUIRED_SIGN_OUT("provisioning-required-sign-out"),
    AUTO_ACTIVATE_DEVICE_TV("auto-activate-device_tv"),
    AUTO_ACTIVATE_SEARCH_AGAIN("auto-activate-device_search_again"),
    AUTO_ACTIVATE_DEVICE_MANUAL_ACTIVATION("auto-activate-device_manual-activation"),
    AUTO_ACTIVATE_DEVICE_TV_NOT_FOUND("auto-activate-device_tv-not-found"),
    AUTO_ACTIVATE_CODE_DEVICE_TV_NOT_FOUND("auto-activate-code_device_tv-not-found"),
    ACCOUNT_CHOOSER_CREATE_KID_PROFILE("account-chooser_create-kid-profile"),
    ACCOUNT_CHOOSER_SUBMIT_CREATE_KID_PROFILE("account-chooser_submit-create-kid-profile"),
    ACCOUNT_CHOOSER_SUBMIT_DELETE_KID_PROFILE("account-chooser_submit-delete-kid-profile"),
    ACCOUNT_MANAGEMENT_CHANGE_PASSWORD_SAVE_NEW_PASSWORD("account-management-change-password_save-new-password"),
    ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY("account-management-family-member_leave-family"),
    ACCOUNT_MANAGEMENT_FAMILY_MEMBER_SHOW_PRODUCTS("account-management-family-member_show-products"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_ADD_MEMBER("account-management-family-owner_add-member"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE("account-management-family-owner_cancel-invite"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER("account-management-family-owner_remove-member"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE("account-management-family-owner_resend-invite"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_SHOW_PRODUCTS("account-management-family-owner_show-products"),
    ACCOUNT_MANAGEMENT_SESSIONS_END_ALL_SESSIONS("account-management-sessions_end-all-sessions"),
    ACCOUNT_MANAGEMENT_SESSIONS_END_SESSION("account-management-sessions_end-session"),
    /**
     * These two account-chooser entries sit apart from the others with that prefix; declaration
     * order affects only ordinals and values(), not the strings.
     */
    ACCOUNT_CHOOSER_SUBMIT_EDIT_KID_PROFILE("account-chooser_submit-edit-kid-profile"),
    ACCOUNT_CHOOSER_DELETE_KID_PROFILE("account-chooser_delete-kid-profile"),
    /**
     * Unlike their constant names, these values use the sign-in-options screen prefix, which
     * groups them with the other sign-in option hits.
     */
    FACEBOOK_SIGN_IN("sign-in-options_facebook"),
    GOOGLE_SIGN_IN("sign-in-options_google")
}
