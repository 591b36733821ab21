package ads

import android.view.View
import com.google.android.gms.ads.LoadAdError

/**
 * Loads one banner: ad account id, ad unit and custom targeting, then the callback for a failed
 * load and the one that gets the loaded banner view. The commercial factories build it.
 */
typealias AdRequest = (String, String, HashMap<String, String>, (LoadAdError) -> Unit, (View) -> Unit) -> Unit
