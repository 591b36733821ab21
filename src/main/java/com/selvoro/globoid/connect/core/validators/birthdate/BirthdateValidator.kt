package com.selvoro.globoid.connect.core.validators.birthdate

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Checks a birthdate written as [dateMask] (e.g. "MM/yyyy") against an age range in whole years,
 * counted up to today: younger than [minAge] (a date in the future included) or older than
 * [maxAge] is refused.
 */
class BirthdateValidator(
    private val minAge: Int,
    private val maxAge: Int,
    private val dateMask: String
) {

    @Throws(ParseException::class, MinAgeBirthdateException::class, MaxAgeBirthdateException::class)
    fun validate(birthdate: String) {
        val format = SimpleDateFormat(dateMask, Locale.getDefault()).apply { isLenient = false }
        val date = format.parse(birthdate) ?: throw ParseException(birthdate, 0)
        val born = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--
        if (date.after(today.time) || age < minAge) throw MinAgeBirthdateException()
        if (age > maxAge) throw MaxAgeBirthdateException()
    }
}
