/*
 * Pairs each environment with its host name, kept in url.
 */
package com.selvoro.ab.client.sdk

enum class GloboABEnvironments(val url: String) {
    QA("globo-ab.qa.globoi.com"),
    PROD("globo-ab.selvoro.com")
}
