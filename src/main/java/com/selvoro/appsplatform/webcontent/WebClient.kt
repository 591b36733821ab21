package com.selvoro.appsplatform.webcontent

/** Web client listener */
interface WebClient{

    /**
     * Called when the web page starts loading. The event is trigger just once for each
     * page load.
     * @param requestId Request id.
     * @param url The url of page loaded.
     */
    fun onWebPageStartedLoading(requestId: Int, url: String){

    }

    /**
     * Called when the web page finish loading. The event is trigger just once for each
     * page load.
     * @param requestId Request id.
     * @param url The url of page loaded.
     */
    fun onWebPageFinishedLoading(requestId: Int, url: String)

    /**
     * Called when the web page receives error from the server.
     * The event is trigger just once for each
     * page load error.
     * @param requestId Request id.
     * @param errorCode Error code.
     * @param description Description of error.
     */
    fun onWebPageReceivedError(requestId: Int, errorCode: Int, description: String)

    /**
     * Called to ask if we should override url loading.
     * @param requestId Request id.
     * @param url Url.
     */
    fun onWebPageShouldOverrideUrlLoading(requestId: Int, url: String): Boolean {
        // Only the started-loading and override callbacks have defaults; finished and error must
        // be implemented. Returning false by default means no URL is claimed unless an implementer
        // overrides this.
        return false
    }
}
