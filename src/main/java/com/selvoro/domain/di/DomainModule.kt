/*
 * Registers the app's domain use cases with Koin, so that each use-case interface resolves to its
 * implementation. Every entry is a factory, so each injection builds a new object. Constructor
 * arguments come from get() calls, resolved by type from the modules loaded into the same Koin
 * application. A definition missing from those modules shows up as an error only when the use case
 * that needs it is first requested. The one platform object, AlarmManager, is built here from an
 * injected Context.
 */
package com.selvoro.domain.di

import android.app.AlarmManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.selvoro.domain.usecase.GeUrisUseCase
import com.selvoro.domain.usecase.GeUrisUseCaseImpl
import com.selvoro.domain.usecase.HeaderUseCase
import com.selvoro.domain.usecase.HeaderUseCaseImpl
import com.selvoro.domain.usecase.LocalNotificationUseCase
import com.selvoro.domain.usecase.LocalNotificationUseCaseImpl
import com.selvoro.domain.usecase.PreFeedUseCase
import com.selvoro.domain.usecase.PreFeedUseCaseImpl
import com.selvoro.domain.usecase.WatchUseCase
import com.selvoro.domain.usecase.WatchUseCaseImpl
import com.selvoro.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.domain.usecase.customDimensions.CustomDimensionUseCaseImpl
import com.selvoro.domain.usecase.editorialtabs.EditorialTabsUseCase
import com.selvoro.domain.usecase.editorialtabs.EditorialTabsUseCaseImpl
import com.selvoro.domain.usecase.highlightheader.HighlightHeaderUseCase
import com.selvoro.domain.usecase.highlightheader.HighlightHeaderUseCaseImpl
import com.selvoro.domain.usecase.home.SplashUseCase
import com.selvoro.domain.usecase.home.SplashUseCaseImpl
import com.selvoro.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.domain.usecase.homelive.LiveEventsUseCaseImpl
import com.selvoro.domain.usecase.installationmanager.IsItAlreadyInstalledUseCase
import com.selvoro.domain.usecase.installationmanager.IsItAlreadyInstalledUseCaseImpl
import com.selvoro.domain.usecase.installationmanager.SetToInstalledUseCase
import com.selvoro.domain.usecase.installationmanager.SetToInstalledUseCaseImpl
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCaseImpl
import com.selvoro.domain.usecase.mosaicteams.MosaicTeamsUseCase
import com.selvoro.domain.usecase.mosaicteams.MosaicTeamsUseCaseImpl
import com.selvoro.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.domain.usecase.mosaicteams.SaveMyTeamUseCaseImpl
import com.selvoro.domain.usecase.personalization.ChampionshipUseCase
import com.selvoro.domain.usecase.personalization.ChampionshipUseCaseImpl
import com.selvoro.domain.usecase.personalization.FetchTeamGroupsUseCase
import com.selvoro.domain.usecase.personalization.FetchTeamGroupsUseCaseImpl
import com.selvoro.domain.usecase.personalization.FixSlugTeamsUseCase
import com.selvoro.domain.usecase.personalization.FixSlugTeamsUseCaseImpl
import com.selvoro.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.domain.usecase.personalization.PersonalizationUseCaseImpl
import com.selvoro.domain.usecase.schedule.GetChampionshipSchedulesUseCase
import com.selvoro.domain.usecase.schedule.GetChampionshipSchedulesUseCaseImpl
import com.selvoro.domain.usecase.schedule.GetScheduleUseCase
import com.selvoro.domain.usecase.schedule.GetScheduleUseCaseImpl
import com.selvoro.domain.usecase.schedule.GetTeamScheduleUseCase
import com.selvoro.domain.usecase.schedule.GetTeamScheduleUseCaseImpl
import com.selvoro.domain.usecase.urban.ClearAllTagsUseCase
import com.selvoro.domain.usecase.urban.ClearAllTagsUseCaseImpl
import com.selvoro.domain.usecase.urban.IsSlugTeamTagGroupSetUseCase
import com.selvoro.domain.usecase.urban.IsSlugTeamTagGroupSetUseCaseImpl
import com.selvoro.domain.usecase.urban.SetFavoriteTeamUseCase
import com.selvoro.domain.usecase.urban.SetFavoriteTeamUseCaseImpl
import com.selvoro.domain.usecase.urban.SetSecondaryTeamsUseCase
import com.selvoro.domain.usecase.urban.SetSecondaryTeamsUseCaseImpl
import com.selvoro.domain.usecase.urban.SetSlugTeamGroupUseCase
import com.selvoro.domain.usecase.urban.SetSlugTeamGroupUseCaseImpl
import org.koin.dsl.module

/**
 * Entries are independent of each other, so their order within the block has no effect. An entry
 * only needs every type it asks for to be registered somewhere in the running Koin graph before
 * first use.
 */
val domainModule = module {
    // Naming the interface in factory<...> is what lets callers inject the interface type. Without
    // it, the entry would be bound only to GetMyTeamUseCaseImpl.
    factory<GetMyTeamUseCase> { GetMyTeamUseCaseImpl(get()) }
    factory<SaveMyTeamUseCase> { SaveMyTeamUseCaseImpl(get()) }
    // Each get() takes its type from the constructor parameter in its position. So the two calls
    // here can resolve two different types, with no ordering rule between them.
    factory<WatchUseCase> { WatchUseCaseImpl(get(), get()) }
    factory<GeUrisUseCase> { GeUrisUseCaseImpl(get()) }
    factory<LiveEventsUseCase> { LiveEventsUseCaseImpl(get(), get()) }
    factory<SplashUseCase> { SplashUseCaseImpl(get()) }
    factory<MosaicTeamsUseCase> { MosaicTeamsUseCaseImpl(get()) }
    factory<CustomDimensionUseCase> { CustomDimensionUseCaseImpl(get()) }
    factory<GetScheduleUseCase> { GetScheduleUseCaseImpl(get(), get()) }
    factory<GetChampionshipSchedulesUseCase> { GetChampionshipSchedulesUseCaseImpl(get(), get()) }
    factory<GetTeamScheduleUseCase> { GetTeamScheduleUseCaseImpl(get(), get()) }
    // getSystemService may return null when the service is unavailable, and the cast to the
    // non-null AlarmManager then throws at injection time. As a factory, this entry repeats the
    // lookup on every request. Resolving it needs a Context definition in the graph.
    factory<AlarmManager> { ContextCompat.getSystemService(get<Context>(), AlarmManager::class.java) as AlarmManager }
    // This entry and ChampionshipUseCaseImpl take no injected arguments, so they resolve even with
    // no other module loaded.
    factory<LocalNotificationUseCase> { LocalNotificationUseCaseImpl() }
    factory<EditorialTabsUseCase> { EditorialTabsUseCaseImpl(get()) }
    factory<HighlightHeaderUseCase> { HighlightHeaderUseCaseImpl(get(), get()) }
    factory<FetchTeamGroupsUseCase> { FetchTeamGroupsUseCaseImpl(get()) }
    factory<ChampionshipUseCase> { ChampionshipUseCaseImpl() }
    // Five separate lookups are made in parameter order. Any of them that resolves to a factory
    // definition gets a fresh instance built just for this object.
    factory<PersonalizationUseCase> { PersonalizationUseCaseImpl(get(), get(), get(), get(), get()) }
    // This use case and SetToInstalledUseCase below each get their own dependency lookup. They see
    // the same state only if that dependency is registered as a single elsewhere.
    factory<IsItAlreadyInstalledUseCase> { IsItAlreadyInstalledUseCaseImpl(get()) }
    factory<SetToInstalledUseCase> { SetToInstalledUseCaseImpl(get()) }
    factory<PreFeedUseCase> { PreFeedUseCaseImpl(get()) }
    factory<HeaderUseCase> { HeaderUseCaseImpl(get()) }
    // The five use cases from here down each take one dependency. Because every one is a factory,
    // anything they need to share has to live in that dependency and not in the use-case objects.
    factory<ClearAllTagsUseCase> { ClearAllTagsUseCaseImpl(get()) }
    factory<SetFavoriteTeamUseCase> { SetFavoriteTeamUseCaseImpl(get()) }
    factory<SetSecondaryTeamsUseCase> { SetSecondaryTeamsUseCaseImpl(get()) }
    factory<IsSlugTeamTagGroupSetUseCase> { IsSlugTeamTagGroupSetUseCaseImpl(get()) }
    factory<SetSlugTeamGroupUseCase> { SetSlugTeamGroupUseCaseImpl(get()) }
    factory<FixSlugTeamsUseCase> { FixSlugTeamsUseCaseImpl(get()) }
}
