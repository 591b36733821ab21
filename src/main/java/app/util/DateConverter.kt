package app.util

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room's converter between a Date and the epoch milliseconds stored in its column; null stays
 * null both ways. The DAOs call it under both pairs of names.
 */
object DateConverter {
    @JvmStatic
    @TypeConverter
    fun toLong(date: Date?): Long? = date?.time

    @JvmStatic
    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? = toLong(date)

    @JvmStatic
    fun timestampToDate(time: Long?): Date? = toDate(time)
}
