/*
 * Converts a playlist MetadataResponse into the SDK's VideoInfo.Metadata model. The public map
 * copies scalar fields straight across. It hands the type enum and the cue point, language and
 * mosaic lists to private helpers, which rebuild each element in the model's own classes. The
 * mapper holds no state, so one instance can be reused for any number of responses.
 */
package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.playlist.response.MetadataResponse
import com.selvoro.video.sdk.model.VideoInfo

internal class MetadataMapper: IMetadataMapper{

	/**
	 * Keeps list order and size; an empty list maps to an empty list.
	 */
	private fun asMetadataCuePoints(cuePoints: List<MetadataResponse.CuePoint>): List<VideoInfo.Metadata.CuePoint> {
		return cuePoints.map { VideoInfo.Metadata.CuePoint(it.time, it.title, it.type) }
	}

	/**
	 * A nested map rebuilds each language's representations; the inner lambda's it shadows the
	 * outer language.
	 */
	private fun asMetadataLanguages(languages: List<MetadataResponse.Language>): List<VideoInfo.Metadata.Language> {
		return languages.map {
			VideoInfo.Metadata.Language(it.language,
					it.representations.map { VideoInfo.Metadata.Language.Representation(it.format, it.value) })
		}
	}

	private fun asMetadataMosaic(mosaics: List<MetadataResponse.Mosaic>): List<VideoInfo.Metadata.Mosaic> {
		return mosaics.map {
			VideoInfo.Metadata.Mosaic(it.language, it.description, it.position, it.size)
		}
	}

	/**
	 * This is an exhaustive when over the three response types. Adding a constant to
	 * MetadataResponse.Type without a branch here stops compilation.
	 */
	private fun asMetadataType(type: MetadataResponse.Type): VideoInfo.Metadata.Type {
		return when (type) {
			MetadataResponse.Type.VOD -> VideoInfo.Metadata.Type.VOD
			MetadataResponse.Type.LIVE -> VideoInfo.Metadata.Type.LIVE
			MetadataResponse.Type.UNKNOWN -> VideoInfo.Metadata.Type.UNKNOWN
		}
	}

	/**
	 * Arguments are positional, so their order must match VideoInfo.Metadata's constructor.
	 * Swapping two arguments of the same type would still compile but would mislabel data.
	 */
	override fun map(metadataResponse: MetadataResponse): VideoInfo.Metadata {
		return VideoInfo.Metadata(metadataResponse.id, metadataResponse.title, metadataResponse.description,
				asMetadataType(metadataResponse.type), metadataResponse.subscriberOnly, metadataResponse.programId,
				metadataResponse.program, metadataResponse.kind, metadataResponse.channelId, metadataResponse.channel,
				metadataResponse.category, metadataResponse.createdAt, metadataResponse.exhibitedAt,
				metadataResponse.duration, metadataResponse.urlForConsumption, metadataResponse.archived,
				metadataResponse.adult, metadataResponse.serviceId, metadataResponse.mediaRights,
				asMetadataCuePoints(metadataResponse.cuePoints), asMetadataLanguages(metadataResponse.languages),
				metadataResponse.adUnit, metadataResponse.adCustomData, metadataResponse.adAccountId,
				metadataResponse.adCmsId, metadataResponse.accessibleOffline, metadataResponse.contentRating,
				metadataResponse.contentRatingCriteria, metadataResponse.selfRated, metadataResponse.verifyContentRating,
				metadataResponse.lowLatency, asMetadataMosaic(metadataResponse.smartMosaic))
	}
}
