/*
 * Holds a private Koin application for the video content feature, kept apart from any global Koin,
 * together with the tenant and base URL that the module definitions read. Call initialize before
 * reading koin, because the lateinit property throws until it is set. The tenant and base URL are
 * assigned after the application is built, but definitions read them only when resolved, so they
 * see the new values.
 */
package videocontent.koin

import android.content.Context
import com.selvoro.architecture.enum_.Tenant
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object VideoContentKoin {
    private lateinit var videoContentKoin: KoinApplication

    val koin: KoinApplication
        get() = videoContentKoin

    var baseUrl: String? = null
        private set
    var tenant: Tenant = Tenant.GE
        private set

    /**
     * Each call builds a fresh application and replaces the previous one, so objects already taken
     * from the old koin are not updated.
     */
    fun initialize(context: Context, tenant: Tenant, baseUrl: String?) {
        this.videoContentKoin = createKoinApplication(context)
        this.tenant = tenant
        this.baseUrl = baseUrl
    }

    private fun createKoinApplication(context: Context): KoinApplication {
        return koinApplication {
            configureKoin(context, this)
        }
    }

    private fun configureKoin(context: Context, koinApplication: KoinApplication) {
        koinApplication.androidLogger(Level.ERROR)
        koinApplication.androidContext(context)
        val modules = listOf(
            repositoryModule,
            networkModule,
            useCaseModule,
            viewModelModule
        )
        koinApplication.koin.unloadModules(modules)
        koinApplication.modules(modules)
    }
}
