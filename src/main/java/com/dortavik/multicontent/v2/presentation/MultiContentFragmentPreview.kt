/*
 * Android Studio preview of the screen on a Pixel 4 frame. It passes preview view model and
 * listener objects and the G1 tenant straight to MultiContentScreen, skipping the fragment and
 * MultiContentSDK.init.
 */
package com.dortavik.multicontent.v2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.presentation.preview.MultiContentListenerPreview
import com.dortavik.multicontent.v2.presentation.preview.MultiContentViewModelPreview

@Preview(
    device = "id:Pixel_4",
    showBackground = true
)
@Composable
fun MultiContentFragmentPreview() {
    MultiContentScreen(
        viewModel = MultiContentViewModelPreview(),
        tenant = Tenant.G1,
        multiContentListener = MultiContentListenerPreview()
    )
}
