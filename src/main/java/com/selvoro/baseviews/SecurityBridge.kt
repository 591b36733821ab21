/*
 * Returns the fixed keys and names that SdkManager reads, one getter per value. Each getter
 * returns a literal each time it is read, even though the types are nullable.
 */
package com.selvoro.baseviews

/**
 * Holds the keys used by the SDKs.
 */
class SecurityBridge {

    val salesforceAccessToken: String?
        get() = "YOUR_SALESFORCE_ACCESS_TOKEN"
    val salesforceAppId: String?
        get() = "YOUR_SALESFORCE_APP_ID"

    val urbanAppKey: String?
        get() = "YOUR_URBAN_APP_KEY"

    val urbanAppSecret: String?
        get() = "YOUR_URBAN_APP_SECRET"

    /**
     * initComScore null-checks this value together with comscorePublisherId and comscoreAppName.
     */
    val comscorePublisherSecret: String?
        get() = "YOUR_COMSCORE_PUBLISHER_SECRET"

    val comscoreAppName: String?
        get() = "GLOBOESPORTE"

    val comscorePublisherId: String?
        get() = "YOUR_COMSCORE_PUBLISHER_ID"
}
