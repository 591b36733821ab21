package com.selvoro.personalization.onboardingloginexperiment

import com.selvoro.core.globoabmanager.BaseGloboAb
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class GeLoginOnboardExperiment(
    val remoteConfig: FirebaseRemoteConfig
) : BaseGloboAb(
    "ge-app-android-home-onboarding-login-v1"
) {

    /**
     * Read once at construction and not refreshed. isExperimentEnabled reads the flag again on
     * every call.
     */
    val abcEnabler: Boolean = remoteConfig.getBoolean("ab_onboarding_login_experiment_enabler")

    /**
     * Verifica se o experimento está ativado no Firebase Remote Config
     */
    fun isExperimentEnabled(): Boolean {
        return remoteConfig.getBoolean("ab_onboarding_login_experiment_enabler")
    }

    /**
     * Verifica se o alternativa específica está ativada
     * @param alternative Nome da alternativa para verificar
     * @return true se a alternativa está ativada e o experimento está ativo
     */
    override fun isAlternativeEnabled(alternative: String): Boolean {
        // While the remote flag is off, every alternative reports disabled, whatever BaseGloboAb
        // would return.
        return if (!isExperimentEnabled()) {
            false
        } else {
            super.isAlternativeEnabled(alternative)
        }
    }

    /**
     * Verifica qual alternativa está atualmente ativa
     * @return Nome da alternativa ativa, GE_LOGIN_ONBOARD_EXPERIMENT_CONTROL se o experimento estiver desativado
     * ou GE_LOGIN_ONBOARD_EXPERIMENT_UNAVAILABLE se nenhuma alternativa estiver disponível
     */
    fun returnActualAlternative(): String {
        // Order matters. Control wins if both alternatives report enabled, and a disabled flag
        // maps to control, never to unavailable.
        return when {
            !isExperimentEnabled() -> GE_LOGIN_ONBOARD_EXPERIMENT_CONTROL
            isAlternativeEnabled(GE_LOGIN_ONBOARD_EXPERIMENT_CONTROL) -> GE_LOGIN_ONBOARD_EXPERIMENT_CONTROL
            isAlternativeEnabled(GE_LOGIN_ONBOARD_EXPERIMENT_MODIFIED) -> GE_LOGIN_ONBOARD_EXPERIMENT_MODIFIED
            else -> GE_LOGIN_ONBOARD_EXPERIMENT_UNAVAILABLE
        }
    }

    /**
     * Only forwarded to BaseGloboAb while the remote flag is on. The same applies to conversion.
     */
    override fun impression(url: String) {
        if (isExperimentEnabled()) {
            super.impression(url)
        }
    }

    override fun conversion(url: String) {
        if (isExperimentEnabled()) {
            super.conversion(url)
        }
    }

    companion object {
        // Alternativas do experimento
        const val GE_LOGIN_ONBOARD_EXPERIMENT_CONTROL = "onboarding-login-control"
        const val GE_LOGIN_ONBOARD_EXPERIMENT_MODIFIED = "onboarding-login-alterado"
        const val GE_LOGIN_ONBOARD_EXPERIMENT_UNAVAILABLE = "onboarding-login-ausente"
    }
}
