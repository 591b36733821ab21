/*
 * Classifies a video reference: strings starting with "http" are URLs, Int-parsable strings are
 * IDs, and anything else throws NativeSDKException.
 */
package analytics2

import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.videocontent.domain.model.VideoContentRequestType

fun parseVideoRequestType(videoUrlOrId: String): VideoContentRequestType {
    return if (videoUrlOrId.startsWith("http")) {
        VideoContentRequestType.URL
    } else {
        try {
            // The parsed value is discarded, and Int overflow such as "3000000000" also fails.
            videoUrlOrId.toInt()
            VideoContentRequestType.ID
        } catch (e: Exception) {
            throw NativeSDKException("ID ou URL inválida")
        }
    }
}
