// Stand-in for Prebid Mobile's initialisation status, which no registry serves.
package org.prebid.mobile.api.data

enum class InitializationStatus { SUCCEEDED, SERVER_STATUS_WARNING, FAILED }
