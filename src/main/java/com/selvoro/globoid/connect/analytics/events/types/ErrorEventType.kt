package com.selvoro.globoid.connect.analytics.events.types

/**
 * Each constant carries the name under which the error is reported. The value string, not the
 * constant name, is what leaves this code, so renaming a string renames the reported event. Most
 * values are the matching OperationEventType value plus "-error".
 */
enum class ErrorEventType(val value: String) {
    ACTIVATE_DEVICE_ERROR("activate-device-error"),
    AUTO_ACTIVATE_DEVICE_ERROR("auto-activate-device-error"),
    REQUEST_USER_DATA_ERROR("request-user-data-error"),
    PROVISION_ERROR("provision-error"),
    SIGN_IN_WITH_EXTERNAL_USER_AGENT_ERROR("sign-in-with-external-user-agent-error"),
    SIGN_UP_WITH_EXTERNAL_USER_AGENT_ERROR("sign-up-with-external-user-agent-error"),
    AUTHENTICATE_ERROR("authenticate-error"),
    AUTHORIZE_ERROR("authorize-error"),
    MULTI_AUTHORIZE_ERROR("multi-authorize-error"),
    PERFORM_ACTION_ERROR("perform-action-error"),
    USER_INFO_ERROR("user-info-error"),
    STORED_USER_INFO_ERROR("stored-user-info-error"),
    SIGN_OUT_ERROR("sign-out-error"),
    UPDATE_USER_ERROR("update-user-error"),
    AUTHZ_AUTHORIZE_ERROR("auth-z-authorize-error"),
    GET_USER_ATTRIBUTES_ERROR("get-user-attributes-error"),
    SAVE_USER_ATTRIBUTE_ERROR("save-user-attribute-error"),
    EMAIL_VALIDATION_ERROR("email-validation-error"),
    NAME_VALIDATION_ERROR("name-validation-error"),
    PASSWORD_VALIDATION_ERROR("password-validation-error"),
    BIRTHDATE_VALIDATION_ERROR("birthdate-validation-error"),
    FETCH_PRIVACY_POLICY_ERROR("fetch-privacy-policy-error"),
    FETCH_TERMS_OF_USE_ERROR("fetch-terms-of-use-error"),
    HTTP_REQUEST_ERROR("http-request-error"),
    O_AUTH_ERROR("o-auth-error"),
    SERVICE_RESOLUTION_ERROR("service-resolution-error"),
    BROWSER_ERROR("browser-error"),
    GET_USER_ENTITLEMENTS_ERROR("get-user-entitlements-error"),
    SIGN_IN_WITH_GLBID("sign-in-with-glbid")
}
