/*
 * Builds one VideoInfo.Resource per source in a video session response, combining each source's
 * own fields with session-wide values.
 */
package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.videosession.response.VideoSessionResponse
import com.selvoro.video.sdk.model.VideoInfo

internal class ResourceMapper: IResourceMapper {
	override fun map(videoSessionResponse: VideoSessionResponse): List<VideoInfo.Resource> {
		// Session, thumbnail, DRM and content-protection values are copied into every resource, so
		// two sources yield two resources sharing them. No sources yields an empty list.
		return videoSessionResponse.sources.map {
			VideoInfo.Resource(it.url, it.token, it.cdn, it.pop, it.dai, it.assetKey,
					it.customAssetKey, it.networkCode, it.expirationTime,
					videoSessionResponse.thumbsPreviewBaseUrl, videoSessionResponse.thumbsUrl,
					videoSessionResponse.session, videoSessionResponse.resource.drmProtectionEnabled,
					videoSessionResponse.resource.signal, videoSessionResponse.resource.transmissionId,
					videoSessionResponse.resource.affiliateCode, videoSessionResponse.resource.contentProtection.server,
					videoSessionResponse.resource.contentProtection.certificate)
		}
	}
}
