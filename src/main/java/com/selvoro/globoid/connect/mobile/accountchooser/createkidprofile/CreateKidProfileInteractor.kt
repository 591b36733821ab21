/*
 * Sends a new kid profile to CreateKidService. The nickname goes as typed, the MM/yyyy birthdate
 * is rewritten as yyyy-MM, and the gender label is turned into its short value. The service ID
 * from global settings is added as the origin.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.createkidprofile

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.kids.createkidservice.CreateKidService
import com.selvoro.globoid.connect.kids.createkidservice.dto.CreateKidRequest
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.Gender
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm
import java.text.SimpleDateFormat
import java.util.Locale

internal class CreateKidProfileInteractor(
    val service: CreateKidService,
) : CreateKidProfileContracts.Interactor {

    private fun parseDateToRequestDateFormat(date: String): String {
        val formatter = SimpleDateFormat(ProfileForm.DATE_MASK, Locale.getDefault())
        val formatterOutput = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // E.g. "03/2020" parses and formats to "2020-03"; a null parse result raises
        // InvalidBirthdateException.
        return formatterOutput.format(formatter.parse(date) ?: throw InvalidBirthdateException())
    }

    override suspend fun submitProfileCreation(profileForm: ProfileForm) {
        // The label is mapped back to the enum; an unknown label sends gender as null.
        val genderEnum = Gender.getGenderFromLabel(profileForm.gender)

        // Suspends until the service call finishes; nothing here catches its exceptions, so they
        // reach the caller.
        service.execute(
            CreateKidRequest(
                nickname = profileForm.nickname,
                birthDate = parseDateToRequestDateFormat(profileForm.birthdate),
                gender = genderEnum?.value,
                originService = GloboIdSettingsInstance.globoIdSettings.serviceID
            )
        )
    }
}
