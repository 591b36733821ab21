package com.selvoro.ab.model

/**
 * Define o ambiente utilizado pela biblioteca.
 *
 * @property value URL do servidor.
 */
enum class Environment(val value: String) {
    /**
     * Each constant holds the server URL used for that environment.
     */
    PRODUCTION("https://prod-server.example"),
    DEVELOPMENT("https://qa-server.example");
}
