package data.storage

import app.database.EventDao
import app.database.ReadDao
import app.database.SchemaDao

/**
 * Repository delegating to the events, anonymous and schemas DAOs.
 */
class EventsRepository2(
    private val eventsDao: EventDao,
    private val anonymousDao: ReadDao,
    private val schemasDao: SchemaDao
) {
    /**
     * Thin pass-through to the DAOs: every call suspends, so it needs a coroutine, and each list
     * goes to the DAO as given, including an empty one.
     */
    suspend fun deleteEvents(eventsId: List<String>) {
        eventsDao.deleteEventsByIds(eventsId)
    }

    suspend fun loadEvents() = eventsDao.getAllEvents()

    suspend fun insertEvents(events: List<EventVO>) {
        eventsDao.insertEvents(events)
    }

    suspend fun loadSchemas() = schemasDao.getAllSchemas()

    suspend fun deleteAnonymous() = anonymousDao.getAllTokens()

    suspend fun clearSchemas() {
        schemasDao.clearSchemas()
    }

    suspend fun insertAnonymous(anonymous: List<AnonymousVO>) {
        anonymousDao.insertTokens(anonymous)
    }

    suspend fun insertSchemas(schemas: List<SchemaVO>) {
        schemasDao.insertSchemas(schemas)
    }
}
