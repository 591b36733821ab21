package errorreporting

import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.HostApp
import java.util.Date

/**
 * Represent an error entity stored on the database
 */
internal data class ErrorEntity(
        val id: Long = 0L,
        val platform: Platform,
        val sdkVersion: String,
        val qlRuntimeVersion: String?,
        val welredorJavascriptVersion: String?,
        val timeStamp: Date,
        val userId: String?,
        val errorMessage: String?,
        val stackTrace: String?,
        val additionDetails: String?,
        val hostApp: HostApp?,
        val device: String?,
        val isPublished: Boolean = false
)
