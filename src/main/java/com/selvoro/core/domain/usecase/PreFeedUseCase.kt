/*
 * Declares one synchronous Boolean check for whether onboarding is enabled.
 */
package com.selvoro.core.domain.usecase

interface PreFeedUseCase {
    fun isOnboardingEnabled(): Boolean
}
