/*
 * Builds the string sent under the "eventLabel" key of an analytics tag, one nested subclass per
 * tracked user action. Each subclass computes its label once in its constructor and passes it to
 * the sealed base, which exposes it as the GoogleTag `tag` and pairs it with the fixed key. Labels
 * with parameters are built by plain concatenation, string templates or String.format at
 * construction time. Because `tag` is a var, a caller can still replace the label afterwards.
 */
package com.selvoro.core.googletagmanager.tag

import com.selvoro.core.domain.entity.ConfrontTouchpointType
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.googletagmanager.extensions.removeAccentAndApplyLowerCase
import com.selvoro.core.googletagmanager.properties.EventInteractionsProp

/**
 * The sealed hierarchy lets a `when` over EventLabelTag be checked for exhaustiveness, while every
 * subclass shares the same key.
 */
sealed class EventLabelTag(override var tag: String) : GoogleTag {
    override val key: String
        get() = "eventLabel"

    /**
     * The override adds no behaviour and only forwards to the GoogleTag default, so the pair comes
     * from there.
     */
    override fun keyTagPair(): Pair<String, String> {
        return super.keyTagPair()
    }

    // Tooltip
    class TooltipCloseLabel : EventLabelTag("click | close overlay")
    class TooltipLoginLabel : EventLabelTag("click | entrar")
    class TooltipLaterLabel : EventLabelTag("click | lembrar depois")
    /**
     * Several subclasses here and below (TeamsGridEmpty, EmptyOrNull) carry an empty label, so an
     * empty eventLabel value can come from more than one action.
     */
    class TooltipEmptyLabel : EventLabelTag("")

    // Card
    class LinkClicked : EventLabelTag("clique no link | evento unico")

    // Saved
    class TeamsGridGroupAndTeamSelected(groupName: String, teamName: String) : EventLabelTag(
        String.format("%s | %s", groupName, teamName)
    )
    class TeamsGridLoginOrCreateAccount : EventLabelTag("entrar ou criar conta acme gratis")
    class TeamsGridRefuseNotNow : EventLabelTag("agora nao")
    class TeamsGridEmpty : EventLabelTag("")

    // Home
    class HomeLiveV1 : EventLabelTag("home live")
    class HomeTopBarAvatarLogin : EventLabelTag("login notification")
    class HomeTeamMultiContentLabel : EventLabelTag("multi-content")
    class HomeTeamCustomizeTeam : EventLabelTag("personalizar")
    class HomeTeamTransmissionLabel : EventLabelTag("tempo real")
    /**
     * The three parts are joined with " - ", for example element value "card", modality value
     * "live" and id "42" give "card - live - 42".
     */
    class HomeLiveEvent(placeClicked: EventInteractionsProp.Element, modality: EventInteractionsProp.Modality, eventTimePeriodId: String) : EventLabelTag(
        "${placeClicked.value} - ${modality.value} - $eventTimePeriodId"
    )
    /**
     * The outer template only wraps the inner one, so tabName "hoje" yields "notificacao | hoje".
     */
    class ScheduleNotification(tabName: String) : EventLabelTag(
        "${"notificacao | $tabName"}"
    )

    // HeartTeams
    // live
    class BottomSeeBestMoments : EventLabelTag("ver melhores momentos | cronica")
    class BottomPlayVideo : EventLabelTag("play video | pos jogo")
    class BottomSummaryGame : EventLabelTag("ler cronica | pos jogo")
    class BottomCancelAutoplay : EventLabelTag("cancel autoplay | pos jogo")


    // Goal Card
    class GoalCardTag : EventLabelTag("card de gol")
    class GoalCardOptionShareTag : EventLabelTag("card de gol | janela de compartilhamento")

    // TeaserGrid
    class CardClicked : EventLabelTag("clique no card")
    class SeeAllClicked : EventLabelTag("card ver tudo")

    // Google Tagmanager
    class EmptyOrNull : EventLabelTag("")

    //Sales
    class SalesSubscribe : EventLabelTag("botao | assine premiere")
    class SalesSDKSuccess : EventLabelTag("finalizacao de compra")
    class SalesSDKCancel : EventLabelTag("cancelamento")
    class SalesSDKFail : EventLabelTag("falha na transação")
    /**
     * This produces exactly the same text as SalesSubscribe, so the two actions cannot be told
     * apart by label alone.
     */
    class SalesSubscribeNow: EventLabelTag("botao | assine premiere")

    //Premiere
    class LandingPagePremiereLinkAssociation : EventLabelTag("link | entrar com operadora")
    class CloseLandingPage : EventLabelTag("fechar | landing page")
    class LandingPagePremiere : EventLabelTag("comece a assistir")
    class BannerPremiere : EventLabelTag("header")

    // Confront
    class ChangeTransmission : EventLabelTag("trocar transmissao")
    class ConfrontTag : EventLabelTag("live")
    class ConfrontTagBackToConfront : EventLabelTag("return | play by play")
    /**
     * The description and error code are appended with no separator, so description "timeout" and
     * code 404 give "webview falha | timeout404".
     */
    class WebView(errorCode: Int, description: String) : EventLabelTag(
        "webview falha | $description$errorCode"
    )

    // Preferences
    class IncentivePersonalizeBottomSheet : EventLabelTag("bottom-sheet personalizar")
    class AddPreferenceModal : EventLabelTag("bottom-sheet adicionar-minhas-preferencias")
    class AddTeams : EventLabelTag("adicionar times")
    class AddChampionships : EventLabelTag("adicionar campeonatos")
    class AddSports : EventLabelTag("adicionar esportes")
    /**
     * The `when` covers every EntityType listed, and teams are split by isFavorite, so a favourite
     * team gives "time do coracao" and any other team gives "mais times". UNKNOWN gives an empty
     * label.
     */
    class PreferenceCarouselClick(entity: Entity) : EventLabelTag(
        when (entity.type) {
            EntityType.TEAM -> if (entity.isFavorite) "time do coracao" else "mais times"
            EntityType.CHAMPIONSHIP -> "campeonatos"
            EntityType.SPORT -> "esportes"
            EntityType.UNKNOWN -> ""
        }
    )
    /**
     * Unlike PreferenceCarouselClick, a team always maps to "mais times" here, whatever its
     * isFavorite flag.
     */
    class DeletePreference(entity: Entity) : EventLabelTag(
        when (entity.type) {
            EntityType.TEAM -> "mais times"
            EntityType.CHAMPIONSHIP -> "campeonatos"
            EntityType.SPORT -> "esportes"
            EntityType.UNKNOWN -> ""
        }
    )
    class OutOfPreference : EventLabelTag("bottom-sheet sair-minhas-preferencias")

    //Bottom Sheet player
    class CheckBoxTerms : EventLabelTag("checkbox | termos de uso")
    class TermsLinkClick : EventLabelTag("link | termos de uso")
    /**
     * The variant is inserted after a fixed prefix, so "B" becomes "variante-B".
     */
    class ExperimentVariantLabel(variant: String) : EventLabelTag(
        String.format("variante-%s", variant)
    )

    class BottomSheetSwipeUp : EventLabelTag("bottom sheet")
    /**
     * Both swipe directions share the label "bottom sheet", so the direction must be carried by
     * another part of the tag if it is needed.
     */
    class BottomSheetSwipeDown : EventLabelTag("bottom sheet")
    class EmptyState : EventLabelTag("empty state")

    // Tooltip Note
    class TooltipNotifications : EventLabelTag("tooltip-notificacoes")

    // Personalization tooltips
    class TooltipPersonalizationSelectTeamLabel : EventLabelTag("tooltip declaracao de preferencias")
    class TooltipPersonalizationCarouselLabel : EventLabelTag("informativo pos onboarding")

    // Login
    class SplashScreen : EventLabelTag("splash screen")
    class LoginSuccess : EventLabelTag("autenticacao")
    class LoginIncentiveModal: EventLabelTag("bottom-sheet login")
    class PremierLogin : EventLabelTag("botao | ja sou assinante")

    // Onboarding
    class PermissionNotification: EventLabelTag("habilitar notificacoes")
    class PermissionLocation: EventLabelTag("habilitar localizacao")
    class SportSelection: EventLabelTag("selecao de esportes")
    class ChampionshipSelection: EventLabelTag("selecao de campeonatos")
    class SecondaryTeamSelection: EventLabelTag("selecao de mais times")
    class HeartTeamSelection: EventLabelTag("selecao de time do coracao")

    //transmissao
    class TouchpointImpressionLabel(touchPointType: ConfrontTouchpointType, productName: String, originId: String) : EventLabelTag(
        String.format(
            "%s | %s | %s",
            touchPointType.value.removeAccentAndApplyLowerCase(),
            productName.removeAccentAndApplyLowerCase(),
            originId
        )
    )
    /**
     * The middle segment is always "login". Only the product name goes through
     * removeAccentAndApplyLowerCase, and it fills the last "tapume | login | %s" slot.
     */
    class TouchpointGloboImpressionLabel(productName: String) : EventLabelTag(
        String.format("tapume | %s | %s", "login", productName.removeAccentAndApplyLowerCase())
    )

    // Schedule
    class ScheduleEvent(eventLabel: String, tabName: String) : EventLabelTag(
        eventLabel + tabName
    )

    /**
     * The two strings are concatenated with no separator, so any " | " must already be part of
     * eventLabel; for example "aba | " plus "hoje" gives "aba | hoje".
     */
    class ScheduleEventTab(eventLabel: String, tabInfo: String) : EventLabelTag(
        eventLabel + tabInfo
    )

    // Schedule
    class ScheduleEventDateArrows(direction: String, qtyDays: String) : EventLabelTag(
        "setas | $direction$qtyDays"
    )

    // Bottom Sheet
    class BottomSheetClick(tabName: String, tabPosition: Int, isBottomSheetOpened: Boolean) : EventLabelTag(
        if(isBottomSheetOpened)
            "${(String.format("%s | %d | bottom-sheet opened", tabName.removeAccentAndApplyLowerCase(), tabPosition + 1,))}"
        else
            "${(String.format("%s | %d | bottom-sheet closed", tabName.removeAccentAndApplyLowerCase(), tabPosition + 1,))}"
    )

    /**
     * tabPosition is zero-based, but the label shows it one-based, so position 2 appears as 3. The
     * tab name and move type are both normalised with removeAccentAndApplyLowerCase.
     */
    class PlayVideos(tabName: String, tabPosition: Int, typeMove: String) : EventLabelTag(
        String.format("%s | %d | %s", tabName.removeAccentAndApplyLowerCase(), tabPosition + 1, typeMove.removeAccentAndApplyLowerCase())
    )


    // Data Collect
    @Deprecated("")
    class ForReactCompatibility(tag: String): EventLabelTag(tag)

    /**
     * The steps string becomes the label unchanged, with no prefix or normalisation.
     */
    class CompletedStepsOnboarding(steps: String) : EventLabelTag(steps)
    /**
     * The step is appended after a fixed prefix, so "esportes" gives "exit onboarding | esportes".
     */
    class ExitOnboarding(step: String) : EventLabelTag("exit onboarding | $step")

}
