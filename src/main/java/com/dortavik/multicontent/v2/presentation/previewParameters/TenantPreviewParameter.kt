/*
 * Feeds Compose previews with every Tenant enum constant in declaration order, giving one preview
 * for each tenant.
 */
package com.dortavik.multicontent.v2.presentation.previewParameters

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selvoro.architecture.enum_.Tenant

class TenantPreviewParameter : PreviewParameterProvider<Tenant> {
    override val values: Sequence<Tenant> = Tenant.values().asSequence()
}
