/*
 * Builds the text sent under the "eventLabel" key as a closed set of tag classes, one per tracked
 * interaction. Each subclass fixes its text at construction, either as a constant or assembled
 * from constructor arguments with String.format, string templates or a when over an entity type.
 * Callers create the matching subclass and read it through GoogleTag.keyTagPair. That call pairs
 * the key with the text after removeAccentAndApplyLowerCase, so labels built from raw arguments
 * are still normalized on output even when their constructor skipped it.
 */
package com.selvoro.googletagmanager.tag

import com.selvoro.domain.entity.ConfrontTouchpointType
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType
import com.selvoro.core.domain.entity.Entity as CoreEntity
import com.selvoro.core.domain.entity.EntityType as CoreEntityType
import com.selvoro.googletagmanager.extensions.removeAccentAndApplyLowerCase
import com.selvoro.googletagmanager.properties.EventInteractionsProp

/**
 * The sealed modifier together with the private constructor means only the nested classes below
 * can produce labels; tag is a var, so a label can still be replaced after construction, and
 * keyTagPair reads whatever value it holds at that moment.
 */
sealed class EventLabelTag private constructor(override var tag: String) : GoogleTag {
    /**
     * None of the subclasses override key, so each reports "eventLabel"; only tag varies.
     */
    override val key: String
        get() = "eventLabel"

    /**
     * Takes arbitrary text as the label; normalization happens only later, in keyTagPair.
     */
    @Deprecated("Apenas para manter compatibilidade com a parte de react")
    class ForReactCompatibility(tag: String) : EventLabelTag(tag)

    class CardClicked : EventLabelTag("clique no card")

    class LinkClicked : EventLabelTag("clique no link | evento unico")

    class SeeAllClicked : EventLabelTag("card ver tudo")

    /**
     * Joins the value of each prop with " - ", e.g. element value a, modality value b and id 7
     * give "a - b - 7".
     */
    class HomeLiveEvent(
        placeClicked: EventInteractionsProp.Element,
        modality: EventInteractionsProp.Modality,
        eventTimePeriodId: String
    ) : EventLabelTag("${placeClicked.value} - ${modality.value} - $eventTimePeriodId")

    class SalesSubscribeNow : EventLabelTag("botao | assine premiere")

    /**
     * Same text as SalesSubscribeNow, so the two classes differ only by type, not by the label
     * that is sent.
     */
    class SalesSubscribe : EventLabelTag("botao | assine premiere")

    class PremierLogin : EventLabelTag("botao | ja sou assinante")

    class LandingPagePremiere : EventLabelTag("comece a assistir")

    class LandingPagePremiereLinkAssociation : EventLabelTag("link | entrar com operadora")

    class SubscribeFloating : EventLabelTag("barra flutuante | assine agora")

    class CheckBoxTerms : EventLabelTag("checkbox | termos de uso")

    class TermsLinkClick : EventLabelTag("link | termos de uso")

    class CloseLandingPage : EventLabelTag("fechar | landing page")

    class BannerPremiere : EventLabelTag("header")

    class LandingPageSubscribeBottomButtom : EventLabelTag("barra flutante | assine agora")

    class SalesSDKCancel : EventLabelTag("cancelamento")

    class SalesSDKFail : EventLabelTag("falha na transação")

    class SalesSDKSuccess : EventLabelTag("finalizacao de compra")

    class LoginSuccess : EventLabelTag("autenticacao")

    class ScheduleNotification(tabName: String) : EventLabelTag("notificacao | $tabName")

    /**
     * Concatenates with no separator, so eventLabel "x | " and tabName "y" give "x | y"; any
     * delimiter must be inside the arguments. ScheduleEventTab builds its label the same way.
     */
    class ScheduleEvent(eventLabel: String, tabName: String) : EventLabelTag("$eventLabel$tabName")

    class ScheduleEventTab(eventLabel: String, tabInfo: String) : EventLabelTag("$eventLabel$tabInfo")

    class ScheduleEventDateArrows(
        direction: String,
        qtyDays: String,
    ) : EventLabelTag("setas | $direction$qtyDays")

    /**
     * Appends the code right after the description, e.g. description "erro " and code 404 give
     * "webview falha | erro 404".
     */
    class WebView(
        errorCode: Int,
        description: String
    ) : EventLabelTag("webview falha | $description$errorCode")

    class BottomSheetSwipeUp : EventLabelTag("bottom sheet")

    /**
     * Same text as BottomSheetSwipeUp; the swipe direction is not part of the label.
     */
    class BottomSheetSwipeDown : EventLabelTag("bottom sheet")

    /**
     * The tab name is normalized here and again in keyTagPair, and the position is shifted to
     * one-based, so tabName "Tab", tabPosition 0 and isBottomSheetOpened true give the normalized
     * name followed by " | 1 | bottom-sheet opened".
     */
    class BottomSheetClick(
        tabName: String,
        tabPosition: Int,
        isBottomSheetOpened: Boolean
    ) : EventLabelTag(if (isBottomSheetOpened) {
            String.format(
                "%s | %d | bottom-sheet opened",
                tabName.removeAccentAndApplyLowerCase(),
                tabPosition + 1
            )
        } else {
            String.format(
                "%s | %d | bottom-sheet closed",
                tabName.removeAccentAndApplyLowerCase(),
                tabPosition + 1
            )
        }
    )

    /**
     * Uses the same one-based position as BottomSheetClick, with typeMove normalized as the third
     * segment; tabPosition 2 prints as 3.
     */
    class PlayVideos(
        tabName: String,
        tabPosition: Int,
        typeMove: String
    ) : EventLabelTag(
        String.format(
            "%s | %d | %s",
            tabName.removeAccentAndApplyLowerCase(),
            tabPosition + 1,
            typeMove.removeAccentAndApplyLowerCase()
        )
    )

    /**
     * originId is the one argument left as given here; it still passes through
     * removeAccentAndApplyLowerCase later, in keyTagPair.
     */
    class TouchpointImpressionLabel(
        touchPointType: ConfrontTouchpointType,
        productName: String,
        originId: String
    ) : EventLabelTag(
        String.format(
            "%s | %s | %s",
            touchPointType.value.removeAccentAndApplyLowerCase(),
            productName.removeAccentAndApplyLowerCase(),
            originId
        )
    )

    /**
     * The middle segment is fixed, so only productName varies.
     */
    class TouchpointGloboImpressionLabel(
        productName: String
    ) : EventLabelTag(
        String.format(
            "tapume | %s | %s",
            "login",
            productName.removeAccentAndApplyLowerCase()
        )
    )

    class HomeTopBarAvatarLogin : EventLabelTag("login notification")

    class HomeTeamMultiContentLabel : EventLabelTag("multi-content")

    class HomeTeamTransmissionLabel : EventLabelTag("tempo real")

    class HomeTeamCustomizeTeam : EventLabelTag("personalizar")

    class BottomSummaryGame : EventLabelTag("ler cronica | pos jogo")

    class BottomSeeBestMoments : EventLabelTag("ver melhores momentos | cronica")

    class BottomPlayVideo : EventLabelTag("play video | pos jogo")

    class BottomCancelAutoplay : EventLabelTag("cancel autoplay | pos jogo")

    class ConfrontTag : EventLabelTag("live")

    class ConfrontTagBackToConfront : EventLabelTag("return | play by play")

    class GoalCardTag : EventLabelTag("card de gol")

    class GoalCardOptionShareTag : EventLabelTag("card de gol | janela de compartilhamento")

    class TeamsGridEmpty : EventLabelTag("")

    class TeamsGridLoginOrCreateAccount : EventLabelTag("entrar ou criar conta globo gratis")

    class TeamsGridRefuseNotNow : EventLabelTag("agora nao")

    /**
     * The names are not normalized here, unlike the tab-based labels; keyTagPair applies
     * removeAccentAndApplyLowerCase when the pair is built.
     */
    class TeamsGridGroupAndTeamSelected(groupName: String, teamName: String) : EventLabelTag(
        String.format("%s | %s", groupName, teamName)
    )

    class TooltipEmptyLabel : EventLabelTag("")

    class TooltipLoginLabel : EventLabelTag("entrar")

    class TooltipLaterLabel : EventLabelTag("lembrar depois")

    class TooltipCloseLabel : EventLabelTag("close overlay")

    class TooltipPersonalizationSelectTeamLabel : EventLabelTag("tooltip declaracao de preferencias")

    class TooltipPersonalizationCarouselLabel : EventLabelTag("informativo pos onboarding")

    class PermissionNotification : EventLabelTag("habilitar notificacoes")

    class PermissionLocation : EventLabelTag("habilitar localizacao")

    class SplashScreen : EventLabelTag("splash screen")

    class HeartTeamSelection : EventLabelTag("selecao de time do coracao")

    class SecondaryTeamSelection : EventLabelTag("selecao de mais times")

    class ChampionshipSelection : EventLabelTag("selecao de campeonatos")

    class SportSelection : EventLabelTag("selecao de esportes")

    class ExitOnboarding(step: String) : EventLabelTag("exit onboarding | $step")

    class CompletedStepsOnboarding(steps: String) : EventLabelTag(steps)

    class LoginIncentiveModal : EventLabelTag("bottom-sheet login")

    class EmptyState : EventLabelTag("empty state")

    /**
     * The when must cover every EntityType value because it is used as an expression, so adding an
     * enum value breaks compilation until it is mapped here. A TEAM entity splits on isFavorite,
     * and UNKNOWN yields an empty label.
     */
    class PreferenceCarouselClick(entity: Entity) : EventLabelTag(
        when (entity.type) {
            EntityType.TEAM -> if (entity.isFavorite) "time do coração" else "mais times"
            EntityType.CHAMPIONSHIP -> "campeonatos"
            EntityType.SPORT -> "esportes"
            EntityType.UNKNOWN -> ""
        }
    )

    class EmptyOrNull : EventLabelTag("")

    class IncentivePersonalizeBottomSheet : EventLabelTag("bottom-sheet personalizar")

    /**
     * Uses the core EntityType, a different type from the one in PreferenceCarouselClick, and maps
     * TEAM to a single text with no favorite check.
     */
    class DeletePreference(entity: CoreEntity) : EventLabelTag(
        when (entity.type) {
            CoreEntityType.TEAM -> "mais times"
            CoreEntityType.CHAMPIONSHIP -> "campeonatos"
            CoreEntityType.SPORT -> "esportes"
            CoreEntityType.UNKNOWN -> ""
        }
    )

    class OutOfPreference : EventLabelTag("bottom-sheet-sair-minhas-preferencias")

    class AddPreferenceModal : EventLabelTag("bottom-sheet-adicionar-minhas-preferencias")

    class AddTeams : EventLabelTag("adicionar times")

    class AddChampionships : EventLabelTag("adicionar campeonatos")

    class AddSports : EventLabelTag("adicionar esportes")

    /**
     * Produces "card | " followed by the raw title.
     */
    class GeNowEventCard(eventTitle: String) : EventLabelTag(
        String.format("card | %s", eventTitle)
    )

    class GeNowEventHighlightCard(eventUrl: String) : EventLabelTag(
        eventUrl
    )

    /**
     * The segments are slug, home team, then away team, in that order.
     */
    class GeNowMatchCard(eventSlug: String, homeTeamName : String, awayTeamName : String) : EventLabelTag(
        String.format("card | %s | %s | %s", eventSlug, homeTeamName, awayTeamName )
    )

    class HeartTeamPreMatchEventLabel(eventUrl: String) : EventLabelTag(eventUrl)

    class HeartTeamPreMatchIxleDorLabel(championshipSlug: String, homeTeamdId: String, awayTeamId: String) : EventLabelTag(
        String.format("%s | %s | %s ", championshipSlug ,homeTeamdId, awayTeamId )
    )

    class HomeLiveV2 : EventLabelTag("genow")

    class HomeMyTeamId(teamId: String) : EventLabelTag(teamId)

    class LivePlayVideo : EventLabelTag("play video | live")

    class LoginTooltipConfirmation : EventLabelTag("modal confirmacao")

    /**
     * The argument is stored unchanged, so the sample rate travels under the eventLabel key.
     */
    class QualtricsEventLabel(sampleRate: String) : EventLabelTag(sampleRate)

    class TooltipLoginLabelView : EventLabelTag("tooltip login")
}
