/*
 * Builds the entries for the profile grid: the signed-in subscriber comes first, if there is one,
 * followed by one entry for each kid the list-kids service returns. The stored kid profile tokens
 * decide which entry is marked selected. The subscriber is selected when no tokens are stored;
 * otherwise the kid whose globoid matches the tokens is selected. Kid birthdates arrive as
 * year-month text and are reformatted for display.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profileselection

import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectSelectedKidProfileTokens
import com.selvoro.globoid.connect.kids.listkidsservice.ListKidsService
import com.selvoro.globoid.connect.kids.storage.KidProfileTokensService
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.InvalidBirthdateException
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemSubscriber
import java.text.SimpleDateFormat
import java.util.Locale

internal class ProfileSelectionInteractor(
    val listKidsService: ListKidsService,
    val kidProfileTokensService: KidProfileTokensService
) : ProfileSelectionContracts.Interactor {

    override suspend fun loadProfilesGrid(globoIDUser: GloboIDUser?): List<ProfileGridItem> {
        // The tokens are read once and used for both the subscriber and kid selection checks, so
        // both see the same stored state.
        val kidProfileTokens = kidProfileTokensService.getKidProfileTokens()
        val profiles = mutableListOf<ProfileGridItem>()
        // A null user gives no subscriber entry, and the grid then holds only kids.
        globoIDUser?.let { globoIDUser ->
            profiles.add(
                getSubscriberProfile(
                    globoIDUser = globoIDUser,
                    isSelected = kidProfileTokens == null
                )
            )
        }
        profiles.addAll(getKidProfiles(kidProfileTokens = kidProfileTokens))
        return profiles
    }

    private suspend fun getKidProfiles(kidProfileTokens: GloboIdConnectSelectedKidProfileTokens?): List<ProfileGridItem> {
        // Each kid response becomes one entry, in service order; a missing gender becomes an empty
        // string.
        return listKidsService.execute().map { listKidsResponse ->
            ProfileGridItemKid(
                globoid = listKidsResponse.globoid,
                name = listKidsResponse.nickname,
                birthdate = parseDateToPresenterDateFormat(listKidsResponse.birthDate),
                gender = listKidsResponse.gender ?: "",
                isSelected = kidProfileTokens?.globoId == listKidsResponse.globoid
            )
        }
    }

    private fun getSubscriberProfile(
        globoIDUser: GloboIDUser,
        isSelected: Boolean
    ): ProfileGridItemSubscriber {
        // A null or blank first name falls back to the full name.
        val name: String = if (globoIDUser.firstName.isNullOrBlank()) {
            globoIDUser.fullName
        } else {
            globoIDUser.firstName
        }

        return ProfileGridItemSubscriber(
            name = name,
            isSelected = isSelected,
            photoURL = globoIDUser.photoURL
        )
    }

    /**
     * Both formatters are created on each call, so no SimpleDateFormat instance is shared between
     * calls; for example "2015-03" becomes "03/2015".
     */
    private fun parseDateToPresenterDateFormat(date: String): String {
        val requestDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val presenterDateFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())

        val requestDate = requestDateFormat.parse(date) ?: throw InvalidBirthdateException()
        return presenterDateFormat.format(requestDate)
    }
}
