package com.selvoro.globoid.connect.analytics.events.types

/**
 * Holds outcome names for operations. AUTH_KID and REVALIDATE_KID have no OperationEventType
 * counterpart, and AUTHENTICATE has none either.
 */
enum class SuccessEventType(val value: String) {
    ACTIVATE_DEVICE("activate-device"),
    AUTO_ACTIVATE_DEVICE("auto-activate-device"),
    REQUEST_USER_DATA("request-user-data"),
    PROVISION("provision"),
    SIGN_IN_WITH_EXTERNAL_USER_AGENT("sign-in-with-external-user-agent"),
    SIGN_UP_WITH_EXTERNAL_USER_AGENT("sign-up-with-external-user-agent"),
    AUTHENTICATE("authenticate"),
    AUTHORIZE("authorize"),
    MULTI_AUTHORIZE("multi-authorize"),
    PERFORM_ACTION("perform-action"),
    USER_INFO("user-info"),
    STORED_USER_INFO("stored-user-info"),
    SIGN_OUT("sign-out"),
    UPDATE_USER("update-user"),
    AUTHZ_AUTHORIZE("auth-z-authorize"),
    GET_USER_ATTRIBUTES("get-user-attributes"),
    SAVE_USER_ATTRIBUTE("save-user-attribute"),
    SIGN_IN_OPTIONS("sign-in-options"),
    SIGN_IN_WITH_CODE("sign-in-with-code"),
    REQUEST_DEVICE_ACTIVATION("request-device-activation"),
    TRY_DEVICE_ACTIVATION("try-device-activation"),
    SIGN_IN_WITH_PASSWORD("sign-in-with-password"),
    SIGN_UP_WITH_PASSWORD("sign-up-with-password"),
    FETCH_PRIVACY_POLICY("fetch-privacy-policy"),
    FETCH_TERMS_OF_USE("fetch-terms-of-use"),
    GET_USER_ENTITLEMENTS("get-user-entitlements"),
    AUTH_KID("auth-kid"),
    REVALIDATE_KID("revalidate-kid"),
    SIGN_IN_WITH_GLBID("sign-in-with-glbid")
}
