/*
 * Converts a HostApp to and from a JSON string with one shared Moshi adapter; fromJson returns the
 * adapter's nullable result.
 */
package errorreporting

import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.internal.errorreporting.db.model.HostAppJsonAdapter
import com.squareup.moshi.Moshi

internal object HostAppJson {
  private val adapter = HostAppJsonAdapter(Moshi.Builder().build())

  fun toJson(hostApp: HostApp): String {
    return adapter.toJson(hostApp)
  }

  fun fromJson(hostApp: String): HostApp? {
    return adapter.fromJson(hostApp)
  }
}
