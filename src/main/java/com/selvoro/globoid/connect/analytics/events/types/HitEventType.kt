package com.selvoro.globoid.connect.analytics.events.types

/**
 * Values read as "<screen>_<action>": in "sign-in-password_submit", "sign-in-password" is the
 * screen and "submit" is the action.
 */
enum class HitEventType(val value: String) {
    SIGN_IN_OPTIONS_AUTHENTICATE_WITH_CODE("sign-in-options_authenticate-with-code"),
    SIGN_IN_OPTIONS_AUTHENTICATE_WITH_PASSWORD("sign-in-options_authenticate-with-password"),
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
    /**
     * These values share the "auto-activate-device_" screen prefix, while the constant names drop
     * the "DEVICE" part in some cases.
     */
    AUTO_ACTIVATE_DEVICE_TV("auto-activate-device_tv"),
    AUTO_ACTIVATE_SEARCH_AGAIN("auto-activate-device_search_again"),
    AUTO_ACTIVATE_DEVICE_MANUAL_ACTIVATION("auto-activate-device_manual-activation"),
    AUTO_ACTIVATE_DEVICE_TV_NOT_FOUND("auto-activate-device_tv-not-found"),
    AUTO_ACTIVATE_CODE_DEVICE_TV_NOT_FOUND("auto-activate-code_device_tv-not-found")
}
