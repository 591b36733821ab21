/*
 * Declares the contract for fetching an S3Response by numeric video id, with three exception types
 * that separate parse failures, connection or status failures, and missing resources.
 */
package com.selvoro.video.player.plugin.background.framead.api

import com.selvoro.video.player.plugin.background.framead.data.S3Response

interface S3Api {
    suspend operator fun get(videoId: Int): S3Response

    class S3ParseException :
        Exception("Couldn't parse the retrieved data from the S3 API for the provided arguments")

    class S3ConnectException :
        Exception("Couldn't connect and retrieve data from the S3 API for the provided arguments")

    class S3NotFoundException : Exception("Couldn't find the requested resource in the S3 API")
}
