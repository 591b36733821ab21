/*
 * Wraps three data-access objects behind suspend functions, so callers inside coroutines can read,
 * insert and remove event records, anonymous identity tokens and schema references. Each method
 * forwards its argument straight to a single DAO call and adds no caching, mapping or error
 * handling of its own.
 */
package data.storage

import app.database.EventDao
import app.database.ReadDao
import app.database.SchemaDao
import tracking.AnonymousIdentity
import tracking.EventRecord
import tracking.SchemaRef

/**
 * Repository delegating to the events, anonymous and schemas DAOs.
 */
class EventsRepository2(
    private val eventsDao: EventDao,
    private val anonymousDao: ReadDao,
    private val schemasDao: SchemaDao
) {
    suspend fun deleteEvents(eventsId: List<String>) {
        eventsDao.deleteEventsByIds(eventsId)
    }

    /**
     * Internal visibility means only code in the same module can load or insert event records
     * directly.
     */
    internal suspend fun loadEvents() = eventsDao.getAllEvents()

    internal suspend fun insertEvents(events: List<EventRecord>) {
        eventsDao.insertEvents(events)
    }

    suspend fun loadSchemas() = schemasDao.getAllSchemas()

    suspend fun deleteAnonymous() = anonymousDao.getAllTokens()

    suspend fun clearSchemas() {
        schemasDao.clearSchemas()
    }

    suspend fun insertAnonymous(anonymous: List<AnonymousIdentity>) {
        anonymousDao.insertTokens(anonymous)
    }

    suspend fun insertSchemas(schemas: List<SchemaRef>) {
        schemasDao.insertSchemas(schemas)
    }
}
