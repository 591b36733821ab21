/*
 * Declares a Koin module that binds each domain use case interface to its implementation, plus one
 * home-blocks repository, an A/B experiment holder and the system AlarmManager. Every binding is a
 * factory, so each injection builds a new object rather than reusing a shared one. Constructor
 * arguments are filled by get(), which Koin resolves by the parameter's type when the object is
 * requested, not when the module loads. Several use cases take other use cases declared here, so
 * one request can build a small tree of objects. Any type resolved by get() but not declared in
 * this module must come from another module loaded with this one, or resolution throws at
 * injection time.
 */
package com.selvoro.core.domain.di

import android.app.AlarmManager
import android.content.Context

import androidx.core.content.ContextCompat

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.data.features.newhome.repository.HomeBlocksRepositoryImpl
import com.selvoro.core.domain.repository.HomeBlocksRepository
import com.selvoro.core.domain.usecase.GeUrisUseCase
import com.selvoro.core.domain.usecase.GeUrisUseCaseImpl
import com.selvoro.core.domain.usecase.LocalNotificationUseCase
import com.selvoro.core.domain.usecase.LocalNotificationUseCaseImpl
import com.selvoro.core.domain.usecase.PreFeedUseCase
import com.selvoro.core.domain.usecase.PreFeedUseCaseImpl
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionUseCaseImpl
import com.selvoro.core.domain.usecase.editorialtabs.EditorialTabsUseCase
import com.selvoro.core.domain.usecase.editorialtabs.EditorialTabsUseCaseImpl
import com.selvoro.core.domain.usecase.heartTeamPostMatch.HeartTeamPostMatchUseCase
import com.selvoro.core.domain.usecase.heartTeamPostMatch.HeartTeamPostMatchUseCaseImpl
import com.selvoro.core.domain.usecase.heartTeamPreMatch.HeartTeamPreMatchUseCase
import com.selvoro.core.domain.usecase.heartTeamPreMatch.HeartTeamPreMatchUseCaseImpl
import com.selvoro.core.domain.usecase.homeblocks.HomeBlocksUseCase
import com.selvoro.core.domain.usecase.homeblocks.HomeBlocksUseCaseImpl
import com.selvoro.core.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.core.domain.usecase.homelive.LiveEventsUseCaseImpl
import com.selvoro.core.domain.usecase.installationmanager.IsItAlreadyInstalledUseCase
import com.selvoro.core.domain.usecase.installationmanager.IsItAlreadyInstalledUseCaseImpl
import com.selvoro.core.domain.usecase.installationmanager.SetToInstalledUseCase
import com.selvoro.core.domain.usecase.installationmanager.SetToInstalledUseCaseImpl
import com.selvoro.core.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.core.domain.usecase.mosaicteams.GetMyTeamUseCaseImpl
import com.selvoro.core.domain.usecase.mosaicteams.MosaicTeamsUseCase
import com.selvoro.core.domain.usecase.mosaicteams.MosaicTeamsUseCaseImpl
import com.selvoro.core.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.core.domain.usecase.mosaicteams.SaveMyTeamUseCaseImpl
import com.selvoro.core.domain.usecase.multicontent.GetGiveYourRatingData
import com.selvoro.core.domain.usecase.multicontent.GetGiveYourRatingDataImpl
import com.selvoro.core.domain.usecase.personalization.ChampionshipUseCase
import com.selvoro.core.domain.usecase.personalization.ChampionshipUseCaseImpl
import com.selvoro.core.domain.usecase.personalization.FetchTeamGroupsUseCase
import com.selvoro.core.domain.usecase.personalization.FetchTeamGroupsUseCaseImpl
import com.selvoro.core.domain.usecase.personalization.FixSlugTeamsUseCase
import com.selvoro.core.domain.usecase.personalization.FixSlugTeamsUseCaseImpl
import com.selvoro.core.domain.usecase.personalization.GetFavoriteTeamUseCase
import com.selvoro.core.domain.usecase.personalization.GetFavoriteTeamUseCaseImpl
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCaseImpl
import com.selvoro.core.domain.usecase.personalization.SportUseCase
import com.selvoro.core.domain.usecase.personalization.SportUseCaseImpl
import com.selvoro.core.domain.usecase.personalization.TeamsPreferenceUseCase
import com.selvoro.core.domain.usecase.personalization.TeamsPreferenceUseCaseImpl
import com.selvoro.core.domain.usecase.zalnoza.HasZalnozaBeenShownYetUseCase
import com.selvoro.core.domain.usecase.zalnoza.HasZalnozaBeenShownYetUseCaseImpl
import com.selvoro.core.domain.usecase.zalnoza.MarkZalnozaAsSeenUseCase
import com.selvoro.core.domain.usecase.zalnoza.MarkZalnozaAsSeenUseCaseImpl
import com.selvoro.core.domain.usecase.urban.ClearAllTagsUseCase
import com.selvoro.core.domain.usecase.urban.ClearAllTagsUseCaseImpl
import com.selvoro.core.domain.usecase.urban.IsExpulsionTagGroupSetUseCase
import com.selvoro.core.domain.usecase.urban.IsExpulsionTagGroupSetUseCaseImpl
import com.selvoro.core.domain.usecase.urban.IsSlugTeamTagGroupSetUseCase
import com.selvoro.core.domain.usecase.urban.IsSlugTeamTagGroupSetUseCaseImpl
import com.selvoro.core.domain.usecase.urban.SetExpulsionTagGroupUseCase
import com.selvoro.core.domain.usecase.urban.SetExpulsionTagGroupUseCaseImpl
import com.selvoro.core.domain.usecase.urban.SetFavoriteTeamUseCase
import com.selvoro.core.domain.usecase.urban.SetFavoriteTeamUseCaseImpl
import com.selvoro.core.domain.usecase.urban.SetSecondaryTeamsUseCase
import com.selvoro.core.domain.usecase.urban.SetSecondaryTeamsUseCaseImpl
import com.selvoro.core.domain.usecase.urban.SetSlugTeamGroupUseCase
import com.selvoro.core.domain.usecase.urban.SetSlugTeamGroupUseCaseImpl
import com.selvoro.core.domain.usecase.widgets.GetHeartTeamDataUseCase
import com.selvoro.core.domain.usecase.widgets.GetHeartTeamDataUseCaseImpl

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Declaration order inside the module does not matter, because get() only runs when an instance is
 * requested. For example, PersonalizationUseCase can name the tag use cases declared further down.
 */
val domainModule = module {

    // The empty parentheses have the same meaning as the other factory calls. This use case is
    // also pulled in by both heart-team match use cases below.
    factory<GetMyTeamUseCase>() {
        GetMyTeamUseCaseImpl(teamRepository = get())
    }
    factory<SaveMyTeamUseCase> {
        // androidContext() only works if the Koin start-up registered an Android context;
        // otherwise building this use case throws.
        SaveMyTeamUseCaseImpl(context = androidContext(), repository = get())
    }
    factory<GeUrisUseCase> {
        GeUrisUseCaseImpl(geUriRepositoryImpl = get())
    }
    factory<LiveEventsUseCase> {
        LiveEventsUseCaseImpl(homeLiveRepository = get(), getFavoriteTeam = get())
    }
    factory<MosaicTeamsUseCase> {
        MosaicTeamsUseCaseImpl(mosaicTeamsRepository = get())
    }
    factory<CustomDimensionUseCase> {
        CustomDimensionUseCaseImpl(cdRepository = get())
    }
    // override = true lets this definition replace an AlarmManager binding that another loaded
    // module already declared, instead of failing as a duplicate definition. get<Context>() needs
    // a Context binding, such as the one that registering androidContext provides.
    factory<AlarmManager>(override = true) {
        // ContextCompat.getSystemService returns a nullable value. The cast makes a missing
        // service fail when the AlarmManager is injected rather than later at its first use.
        ContextCompat.getSystemService(get<Context>(), AlarmManager::class.java) as AlarmManager
    }
    factory<LocalNotificationUseCase> {
        // This implementation takes no constructor dependencies, so nothing needs to be resolved
        // to build it.
        LocalNotificationUseCaseImpl()
    }
    factory<EditorialTabsUseCase> {
        EditorialTabsUseCaseImpl(editorialTabsRepository = get())
    }
    factory<HeartTeamPreMatchUseCase> {
        // The pre-match and post-match use cases take the same two dependencies. Because the
        // binding is a factory, each of them gets its own GetMyTeamUseCase instance.
        HeartTeamPreMatchUseCaseImpl(getMyTeamUseCase = get(), highlightHeaderRepository = get())
    }
    factory<HeartTeamPostMatchUseCase> {
        HeartTeamPostMatchUseCaseImpl(getMyTeamUseCase = get(), highlightHeaderRepository = get())
    }
    factory<FetchTeamGroupsUseCase> {
        FetchTeamGroupsUseCaseImpl(repository = get())
    }
    factory<ChampionshipUseCase> {
        ChampionshipUseCaseImpl(personalizationRepository = get())
    }
    factory<SportUseCase> {
        SportUseCaseImpl(personalizationRepository = get())
    }
    factory<PersonalizationUseCase> {
        // One request for this use case builds the repository plus four tag-setting use cases,
        // each resolved through its own factory declared below, and the user preferences. Adding a
        // constructor parameter to the implementation means adding a matching get() here.
        PersonalizationUseCaseImpl(
            repository = get(),
            clearAllTagsUseCase = get(),
            setFavoriteTeamUseCase = get(),
            setSecondaryTeamsUseCase = get(),
            setSlugTeamGroupUseCase = get(),
            setExpulsionTagGroupUseCase = get(),
            userPreferences = get()
        )
    }
    factory<IsItAlreadyInstalledUseCase> {
        IsItAlreadyInstalledUseCaseImpl(repository = get())
    }
    factory<SetToInstalledUseCase> {
        SetToInstalledUseCaseImpl(repository = get())
    }
    factory<PreFeedUseCase> {
        PreFeedUseCaseImpl(personalizationRepository = get())
    }
    factory<HomeBlocksUseCase> {
        // Resolving this also builds a fresh GeHomeLayoutV1Experiment and, through the
        // HomeBlocksRepository binding, a HomeBlocksRepositoryImpl. Both are declared just below.
        HomeBlocksUseCaseImpl(homeBlocksRepository = get(), geHomeLayoutV1Experiment = get())
    }
    factory<GeHomeLayoutV1Experiment> {
        // Built per request, so each instance reads through whatever remoteConfig binding is
        // currently registered.
        GeHomeLayoutV1Experiment(remoteConfig = get())
    }
    factory<HomeBlocksRepository> {
        // The interface comes from the domain package and the implementation from the data
        // package. This binding is why the module imports a data-layer class.
        HomeBlocksRepositoryImpl(firebaseRemoteConfig = get())
    }
    factory<ClearAllTagsUseCase> {
        ClearAllTagsUseCaseImpl(repository = get())
    }
    factory<SetFavoriteTeamUseCase> {
        SetFavoriteTeamUseCaseImpl(repository = get())
    }
    factory<SetSecondaryTeamsUseCase> {
        SetSecondaryTeamsUseCaseImpl(repository = get())
    }
    factory<IsSlugTeamTagGroupSetUseCase> {
        IsSlugTeamTagGroupSetUseCaseImpl(repository = get())
    }
    factory<IsExpulsionTagGroupSetUseCase> {
        IsExpulsionTagGroupSetUseCaseImpl(repository = get())
    }
    factory<SetSlugTeamGroupUseCase> {
        SetSlugTeamGroupUseCaseImpl(repository = get())
    }
    factory<SetExpulsionTagGroupUseCase> {
        SetExpulsionTagGroupUseCaseImpl(repository = get())
    }
    factory<FixSlugTeamsUseCase> {
        // Depends on the FetchTeamGroupsUseCase factory declared above, so each instance gets its
        // own fetcher.
        FixSlugTeamsUseCaseImpl(fetchTeamGroupsUseCase = get())
    }
    factory<GetFavoriteTeamUseCase> {
        GetFavoriteTeamUseCaseImpl(personalization = get())
    }
    factory<GetHeartTeamDataUseCase> {
        // Resolves GetFavoriteTeamUseCase through the factory just above. Whether the repository
        // is shared with other use cases depends on how the repository itself is bound.
        GetHeartTeamDataUseCaseImpl(repository = get(), getFavoriteTeamUseCase = get())
    }
    factory<HasZalnozaBeenShownYetUseCase> {
        // This use case and the one below take the same zalnozaRepository type. They read and
        // write the same stored flag only if that repository is bound as a single instance.
        HasZalnozaBeenShownYetUseCaseImpl(zalnozaRepository = get())
    }
    factory<MarkZalnozaAsSeenUseCase> {
        MarkZalnozaAsSeenUseCaseImpl(zalnozaRepository = get())
    }
    factory<GetGiveYourRatingData> {
        GetGiveYourRatingDataImpl(repository = get())
    }
    factory<TeamsPreferenceUseCase> {
        // This is the last binding, and as with the others, a failure to resolve the repository
        // only shows up when this use case is first injected.
        TeamsPreferenceUseCaseImpl(teamsPreferenceRepository = get())
    }
}
