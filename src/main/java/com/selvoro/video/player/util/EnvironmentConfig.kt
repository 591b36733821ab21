/*
 * Holds one set of service endpoints and analytics accounts per deployment environment and picks
 * one from the player options. resolve first checks the disaster-recovery flag. Otherwise it reads
 * the environment option as a string, defaults to "production", and maps that name through
 * resolveName to one of four prebuilt instances. equals and hashCode use all eight fields, so
 * instances with the same values are interchangeable as map keys or in sets.
 */
package com.selvoro.video.player.util

import com.selvoro.video.player.extensions.isDisasterRecoveryMode
import com.selvoro.video.sdk.service.params.Environment
import io.meltaria.player.base.Options

/**
 * gaAccount is private, yet it still takes part in equality, hashing and the toString output.
 */
class EnvironmentConfig(
    val stats: String,
    val horizon: String,
    private val gaAccount: String,
    val youboraAccount: String,
    val simultaneousAccess: String,
    val environmentLib: Environment,
    val globoAb: String,
    val settingsUrl: String
) {

    /**
     * Compares fields in declaration order and returns false at the first mismatch. The class is
     * not open, so the type check only admits other EnvironmentConfig instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnvironmentConfig) {
            return false
        }

        if (stats != other.stats) {
            return false
        }

        if (horizon != other.horizon) {
            return false
        }

        if (gaAccount != other.gaAccount) {
            return false
        }

        if (youboraAccount != other.youboraAccount) {
            return false
        }

        if (simultaneousAccess != other.simultaneousAccess) {
            return false
        }

        if (environmentLib != other.environmentLib) {
            return false
        }

        if (globoAb != other.globoAb) {
            return false
        }

        if (settingsUrl != other.settingsUrl) {
            return false
        }

        return true
    }

    /**
     * Uses the usual rolling 31 multiplier over the same eight fields that equals checks, so equal
     * instances hash equally. A new field must be added to both methods together. Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = stats.hashCode()
        result = 31 * result + horizon.hashCode()
        result = 31 * result + gaAccount.hashCode()
        result = 31 * result + youboraAccount.hashCode()
        result = 31 * result + simultaneousAccess.hashCode()
        result = 31 * result + environmentLib.hashCode()
        result = 31 * result + globoAb.hashCode()
        result = 31 * result + settingsUrl.hashCode()

        return result
    }

    /**
     * The output is labelled "Environment(" rather than with the class name, and it includes the
     * private gaAccount.
     */
    override fun toString(): String {
        return "Environment(" +
                "stats=$stats, " +
                "horizon=$horizon, " +
                "gaAccount=$gaAccount, " +
                "youboraAccount=$youboraAccount, " +
                "simultaneousAccess=$simultaneousAccess, " +
                "environmentLib=$environmentLib, " +
                "globoAb=$globoAb, " +
                "settingsUrl=$settingsUrl)"
    }

    companion object {
        private val development = EnvironmentConfig(
            stats = "https://stats.video-dev.example/hits",
            horizon = "",
            gaAccount = "UA-000000-2",
            youboraAccount = "YOUBORA_ACCOUNT_DEV",
            simultaneousAccess = "https://watcher.video-dev.example",
            environmentLib = Environment.DEVELOPMENT,
            globoAb = "https://ab.video-dev.example",
            settingsUrl = "https://cdn.video.example/v1/AUTH_PLACEHOLDER/android/stable/v2/settings.json"
        )

        private val production = EnvironmentConfig(
            stats = "https://stats.video.example/hits",
            horizon = "https://horizon.video.example",
            gaAccount = "UA-000000-1",
            youboraAccount = "YOUBORA_ACCOUNT_PROD",
            simultaneousAccess = "https://watcher.video.example",
            environmentLib = Environment.PRODUCTION,
            globoAb = "https://ab.video.example",
            settingsUrl = "https://cdn.video.example/v1/AUTH_PLACEHOLDER/android/stable/v2/settings.json"
        )

        /**
         * Uses the production endpoints and Environment.PRODUCTION, but takes the same gaAccount
         * and youboraAccount values as development.
         */
        private val test = EnvironmentConfig(
            stats = "https://stats.video.example/hits",
            horizon = "https://horizon.video.example",
            gaAccount = "UA-000000-2",
            youboraAccount = "YOUBORA_ACCOUNT_DEV",
            simultaneousAccess = "https://watcher.video.example",
            environmentLib = Environment.PRODUCTION,
            globoAb = "https://ab.video.example",
            settingsUrl = "https://cdn.video.example/v1/AUTH_PLACEHOLDER/android/stable/v2/settings.json"
        )

        /**
         * Identical to production except for environmentLib.
         */
        private val disasterRecovery = EnvironmentConfig(
            stats = "https://stats.video.example/hits",
            horizon = "https://horizon.video.example",
            gaAccount = "UA-000000-1",
            youboraAccount = "YOUBORA_ACCOUNT_PROD",
            simultaneousAccess = "https://watcher.video.example",
            environmentLib = Environment.DISASTER_RECOVERY,
            globoAb = "https://ab.video.example",
            settingsUrl = "https://cdn.video.example/v1/AUTH_PLACEHOLDER/android/stable/v2/settings.json"
        )

        fun resolve(options: Options): EnvironmentConfig {
            // The disaster-recovery flag wins over any environment name in the options.
            if (options.isDisasterRecoveryMode) return disasterRecovery

            // A missing key or a null value gives "production". Any other value is turned into its
            // string form.
            val name = options.options[EnvironmentOption.ENVIRONMENT.value]?.toString() ?: "production"
            return resolveName(name)
        }

        /**
         * Matching is exact. Any unknown name, such as "Production" or "prod", falls back to
         * development, not production.
         */
        private fun resolveName(name: String): EnvironmentConfig {
            return when (name) {
                "production" -> production
                "test" -> test
                "dev" -> development
                else -> development
            }
        }
    }
}
