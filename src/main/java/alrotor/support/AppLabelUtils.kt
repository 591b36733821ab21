/*
 * Resolves the app's display label, preferring the localized label string resource over the raw
 * label.
 */
package alrotor.support

import android.content.Context

internal object AppLabelUtils {

    fun getAppLabel(context: Context): String {
        val applicationInfo = context.applicationInfo
        return if (applicationInfo.labelRes == 0) applicationInfo.nonLocalizedLabel.toString()
        else context.getString(applicationInfo.labelRes)
    }
}
