package com.welredor.android

/** The SDK's interface under the name the commercial module implements it by. */
typealias WelredorSdk = AudienceSdk
