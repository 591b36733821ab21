/*
 * Callbacks for page-load events per request id; implementers must handle finish and error, others
 * default to no-op or false.
 */
package com.selvoro.webcontent

interface WebClient{

    fun onWebPageFinishedLoading(requestId: Int, url: String)

    fun onWebPageStartedLoading(requestId: Int, url: String) {
        // do nothing
    }

    fun onWebPageShouldOverrideUrlLoading(requestId: Int, url: String): Boolean = false

    fun onWebPageReceivedError(requestId: Int, errorCode: Int, description: String)
}
