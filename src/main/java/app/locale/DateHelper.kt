/*
 * Converts between Date and dd/MM/yyyy text in the locale from BrazilLocales.getPtBr(), adds one
 * calendar year and compares dates by calendar day. Parsing and formatting build a fresh
 * SimpleDateFormat on each call and log and return null on failure.
 */
package app.locale

import android.util.Log
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateHelper {

	/**
	 * Null input returns null at once; text the format cannot parse is logged and also gives null.
	 */
	fun parseDate(data: String?): Date? {
		val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", BrazilLocales.getPtBr())
		return data?.let {
			try {
				val parsedDate = dateFormat.parse(it)
				println("Retrivied date from prefs is: $parsedDate")
				parsedDate
			} catch (e: ParseException) {
				Log.e("Data inválida", e.message!!)
				null
			}
		}
	}

	fun formatDate(date: Date): String? {
		val dateFormat = SimpleDateFormat("dd/MM/yyyy", BrazilLocales.getPtBr())
		return try {
			val dateReturn = dateFormat.format(date)
			println("Saved is: ${dateReturn}")
			dateReturn
		} catch (e: Exception) {
			Log.e("Data mal formatada", e.message!!)
			null
		}
	}

	fun addOneYear(date: Date): Date {
		val calendar = Calendar.getInstance()
		calendar.time = date
		// Calendar.add pulls the day back when it does not exist, so 29/02/2024 becomes
		// 28/02/2025.
		calendar.add(Calendar.YEAR, 1)
		val parsedDate = calendar.time
		println("Saved date plus one year is: $parsedDate")
		return parsedDate
	}

	/**
	 * Only year, month and day count, read in the default time zone, so two times on the same day
	 * match.
	 */
	fun isSameDate(date1: Date, date2: Date): Boolean {
		val cal1 = Calendar.getInstance()
		cal1.time = date1
		val cal2 = Calendar.getInstance()
		cal2.time = date2
		val sameYear = cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
		val sameMonth = cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
		val sameDay = cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
		return sameDay && sameMonth && sameYear
	}
}
