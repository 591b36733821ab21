/*
 * Supplies Compose previews with one sample of each of nine PlayerErrorType variants, each built
 * with no arguments passed, so a preview using this provider renders once per error type.
 */
package com.selvoro.player.samplepreview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selvoro.player.model.PlayerErrorType

class VideoErrorSamplePreview : PreviewParameterProvider<PlayerErrorType> {
    override val values = sequenceOf(
        PlayerErrorType.LoginError(),
        PlayerErrorType.ConnectionError(),
        PlayerErrorType.UserAuthError(),
        PlayerErrorType.GenericError(),
        PlayerErrorType.DeviceRegisteredError(),
        PlayerErrorType.GeoFencingError(),
        PlayerErrorType.GeoBlockError(),
        PlayerErrorType.RestrictContentError(),
        PlayerErrorType.NotFoundError(),
    )
}
