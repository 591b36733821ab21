package ads

import android.view.View
import com.google.android.gms.ads.LoadAdError

/**
 * The banner loader of [AdRequest] with its parameters named, so callers may pass them by name.
 */
fun interface AdRequest2 {
    operator fun invoke(
        adAccountId: String,
        adUnit: String,
        customTarget: HashMap<String, String>,
        onAdFailed: (LoadAdError) -> Unit,
        onAdLoaded: (View) -> Unit
    )
}
