/*
 * Feeds ConfrontPushStreamMapper hand-built push stream update events and checks what it returns.
 * A TRANSMISSION event becomes a PushStreamTransmission whose JSON is read into typed fields and
 * whose modified-field names become TransmissionField values in the same order. A STATISTICS event
 * becomes a PushStreamStatistics whose JSON the test reads back field by field. The second test
 * writes such a result to a Parcel, rewinds it and reads it back through CREATOR, expecting an
 * equal object.
 */
package com.selvoro.confront.data.mappers

import android.app.Application
import android.os.Parcel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvoro.confront.domain.entity.PushStreamStatistics
import com.selvoro.confront.domain.entity.PushStreamTransmission
import com.selvoro.confront.domain.entity.TransmissionField
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.pushstream.domain.entity.EventDataType
import com.selvoro.pushstream.domain.entity.EventMethod
import com.selvoro.pushstream.domain.entity.PushStreamData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: the statistics event goes through a Parcel.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfrontPushStreamMapperTest {

    /**
     * Every event is an UPDATE on resource "42". When modified is null, modifiedFields is null
     * too, as in both statistics events.
     */
    private fun event(type: EventDataType, data: String, modified: String? = null) = PushStreamData(
        data = JsonParser.parseString(data) as JsonObject,
        modifiedFields = modified?.let { JsonParser.parseString(it) as JsonArray },
        method = EventMethod.UPDATE,
        collectionName = "transmissions",
        dataType = type,
        resourceId = "42",
    )

    @Test
    fun streamUpdatesOfTheMatchHeaderAndStatisticsBecomeConfrontEvents() {
        // The mapper's transmissionId is the same "42" that event gives as every resourceId.
        val mapper = ConfrontPushStreamMapper(transmissionId = "42")

        val header = mapper.transform(
            event(
                EventDataType.TRANSMISSION,
                """{"title": "FLA 1 x 0 PAL", "subtitle": "Brasileirão", "timerStatus": "RUNNING", "hasTimer": true,
                    "timerStart": "2026-12-15T19:00:00Z", "currentTime": "2026-12-15T19:50:00Z",
                    "period": {"id": "SEGUNDO_TEMPO", "label": "2º tempo"}}""",
                """["timerStatus", "period"]""",
            ),
        ) as PushStreamTransmission
        // The statistics event carries no modified-field list.
        val statistics = mapper.transform(event(EventDataType.STATISTICS, """{"possession": {"home": 61}}""")) as PushStreamStatistics

        // Only the fields the stream says changed are refreshed on the match header.
        assertEquals(listOf(TransmissionField.TIMER_STATUS, TransmissionField.PERIOD), header.modifiedFields)
        // The JSON period id string "SEGUNDO_TEMPO" comes back as the PeriodId constant of the
        // same name.
        assertEquals(PeriodId.SEGUNDO_TEMPO, header.data.period.id)
        assertEquals("RUNNING", header.data.timerStatus)
        // The nested JSON reads back as sent: possession.home stays 61.
        assertEquals(61, statistics.data.getAsJsonObject("possession").get("home").asInt)
    }

    @Test
    fun aStatisticsEventComesBackWholeFromAParcel() {
        val statistics = ConfrontPushStreamMapper(transmissionId = "42")
            .transform(event(EventDataType.STATISTICS, """{"possession": {"home": 61, "away": 39}}""")) as PushStreamStatistics
        val parcel = Parcel.obtain()
        statistics.writeToParcel(parcel, 0)
        // Rewinding is needed because writing leaves the position at the end, where
        // createFromParcel would find nothing to read.
        parcel.setDataPosition(0)

        assertEquals(statistics, PushStreamStatistics.CREATOR.createFromParcel(parcel))
        // Recycling returns the Parcel to the platform's pool once the comparison is done.
        parcel.recycle()
    }
}
