/*
 * Turns an edited ProfileForm into an UpdateKidRequest and sends it through UpdateKidService. On
 * the way, the birthdate is converted from the month/year text shown in the form to the request
 * format, and the gender label is mapped back to its stored value.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.editkidprofile

import com.selvoro.globoid.connect.kids.updatekidservice.UpdateKidService
import com.selvoro.globoid.connect.kids.updatekidservice.dto.UpdateKidRequest
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.Gender
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm

import java.text.SimpleDateFormat
import java.util.Locale

class EditKidProfileInteractor(val service: UpdateKidService) : EditKidProfileContracts.Interactor {
    private fun parseDateToRequestDateFormat(date: String): String {
        // Fresh formatters per call avoid sharing SimpleDateFormat, which is not thread-safe.
        // Example: "03/2015" becomes "2015-03"; parsing is lenient by default, so "13/2015" rolls
        // over to "2016-01".
        val shownFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        val requestFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return shownFormat.parse(date)?.let { requestFormat.format(it) }
            ?: throw InvalidBirthdateException()
    }

    override suspend fun submitProfileEdition(
        globoId: String,
        profileForm: ProfileForm
    ) {
        // An unknown gender label makes getGenderFromLabel return null, so null is passed as the
        // request's gender.
        service.execute(
            UpdateKidRequest(
                globoId,
                profileForm.nickname,
                parseDateToRequestDateFormat(profileForm.birthdate),
                Gender.getGenderFromLabel(profileForm.gender)?.value
            )
        )
    }
}
