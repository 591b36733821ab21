/*
 * Defines the fixed set of values that can fill the "eventAction" slot of a Google Tag Manager
 * event, one subclass per user action. Each subclass hands its label to the sealed base
 * constructor, which stores it in tag. Every instance shares the same key, so a caller picks an
 * action by picking the subclass. Most labels are fixed literals, but a few subclasses build the
 * label from a constructor argument at construction time.
 */
package com.selvoro.googletagmanager.tag

import com.selvoro.googletagmanager.extensions.removeAccentAndApplyLowerCase

/**
 * tag is a var, so any holder of an instance can overwrite the label after construction, and the
 * stored value can then differ from the literal the subclass passed in.
 */
sealed class EventActionTag(override var tag: String) : GoogleTag {
    /**
     * No subclass redeclares key, so every action tag, including those with built labels, carries
     * this same key and differs only in its tag value.
     */
    override val key = "eventAction"

    /**
     * Unlike the other subclasses, this one stores whatever string the caller supplies, with no
     * formatting or normalization.
     */
    @Deprecated("Apenas para manter compatibilidade com a parte de react")
    class ForReactCompatibility(tag: String): EventActionTag(tag)

    class LiveSeeAll : EventActionTag("live | ver todos")
    class LiveGoto : EventActionTag("ir para evento")
    class LiveSelect : EventActionTag("selecionar evento")
    class LiveClick : EventActionTag("click")

    /**
     * Several subclasses share one label: LandingPagePurchase, LandingPagePremiere and
     * BannerPremiere all give "premiere | purchase", and LandingPageLogin and
     * LandingPagePremiereLinkAssociation both give "premiere | login", so the action value alone
     * cannot tell them apart.
     */
    class LandingPagePurchase : EventActionTag("premiere | purchase")
    class LandingPageLogin : EventActionTag("premiere | login")
    class LandingPagePremiere : EventActionTag("premiere | purchase")
    class LandingPagePremiereLinkAssociation : EventActionTag("premiere | login")
    class LandingPageCheckBoxTerms : EventActionTag("premiere | check")
    class LandingPageTermsClick : EventActionTag("premiere | click")
    class LandingPageClose : EventActionTag("premiere | close")
    class BannerPremiere : EventActionTag("premiere | purchase")

    class SalesSDKCancel : EventActionTag("premiere | cancel")
    class SalesSDKFail : EventActionTag("premiere | fail")
    class SalesSDKSuccess : EventActionTag("premiere | confirm purchase")
    class LoginSuccess : EventActionTag("premiere | authenticate")

    class ScheduleNotificationEnabled : EventActionTag("turn on")
    class ScheduleNotificationDisabled : EventActionTag("turn off")
    /**
     * ScheduleMatchClicked, ScheduleTabClicked and ScheduleDateClicked all carry the plain "click"
     * label, the same as LiveClick and ActionClick below.
     */
    class ScheduleMatchClicked : EventActionTag("click")
    class ScheduleGroupExpand : EventActionTag("expand")
    class ScheduleGroupCollapse : EventActionTag("collapse")
    class ScheduleTabClicked : EventActionTag("click")
    class ScheduleDateClicked : EventActionTag("click")

    class WebView : EventActionTag("Open | webview")

    class BottomSheetSwipeUp : EventActionTag("swipe | open")
    class BottomSheetSwipeDown : EventActionTag("swipe | close")
    class BottomSheetClicked : EventActionTag("click | tabs")
    class BottomSummaryGameOpen : EventActionTag("click | open")
    class BottomSummaryGameBack : EventActionTag("back | open")
    class AutoPlayVideo : EventActionTag("autoplay")
    class PlayVideo : EventActionTag("click | play")
    class ConfrontTagClick : EventActionTag("click | tag")
    class ActionClick: EventActionTag("click")

    class ConfrontTouchpointImpression : EventActionTag("impression")
    /**
     * The button name is placed into the pattern first, and then the whole result, including the
     * "click | " prefix, goes through removeAccentAndApplyLowerCase. For a button name "Assine",
     * the string passed on is "click | Assine" before that extension runs.
     */
    class ConfrontTouchpointClick(buttonName: String) :
        EventActionTag("click | %s".format(buttonName).removeAccentAndApplyLowerCase())

    class GoalCardShareClick : EventActionTag("click | share")
    /**
     * Unlike ConfrontTouchpointClick, the argument is inserted as given, with no normalization.
     * For example, "WhatsApp" becomes "click | WhatsApp" with its case kept.
     */
    class GoalCardOptionShareClick(socialMedia: String) : EventActionTag("click | %s".format(socialMedia))

    class HomeTopBarIconClick: EventActionTag("click | icon")

    class TeamsGridView : EventActionTag("view")
    class TeamsGridClose : EventActionTag("close")
    class TeamsGridSelect: EventActionTag("select")
    class TeamsGridPopLogin: EventActionTag("click | pop login")
    class TeamsGridPopClose: EventActionTag("click | pop close")

    class TeamContentView : EventActionTag("view")

    class TooltipLoginView: EventActionTag("view | tooltip login")
    class TooltipLoginClick: EventActionTag("click | tooltip login")

    class EnableNotification : EventActionTag("click | habilitar notificacoes")
    /**
     * DisableNotification and DisableLocation produce the identical label "click | agora nao".
     */
    class DisableNotification : EventActionTag("click | agora nao")
    class EnableLocation: EventActionTag("click | habilitar localizacao")
    class DisableLocation : EventActionTag("click | agora nao")
    class StartUsingClick : EventActionTag("click | comecar a usar")
    class LoginClick : EventActionTag("click | entrar")
    class NextClick : EventActionTag("click | avancar")
    class BackClick : EventActionTag("click | voltar")
    class NoTeamClick: EventActionTag("click | nao tenho time")
    class GoToMyGeClick: EventActionTag("click | ir para meu ge")

    class ContinuePersonalizationClick : EventActionTag("click | continue personalizando")
    class PersonalizeLaterClick : EventActionTag("click | fazer isso depois")
    class OnboardingCompletedClick : EventActionTag("concluido")
    /**
     * WithdrawalModalView is one of several subclasses labelled "view", along with TeamsGridView,
     * TeamContentView, TooltipPersonalizationView, LoginIncentiveModalView, EventActionView and
     * HomeLiveView.
     */
    class WithdrawalModalView : EventActionTag("view")
    class PrimaryBtnClick : EventActionTag("click | personalizar")
    class SecondaryBtnClick : EventActionTag("click | fazer isso depois")
    class TooltipSelectTeamOverlayClick: EventActionTag("click | close overlay")
    class TooltipPersonalizationView: EventActionTag("view")

    class LoginIncentiveModalView : EventActionTag("view")
    class IncentiveModalClickOutside: EventActionTag("click | overlay")
    class LoginIncentiveModalClickCreateAccount : EventActionTag("click | entrar ou criar conta")
    class LoginIncentiveModalClickPersonalizeLater : EventActionTag("click | personalizar mais depois")

    class EditPreferenceClick: EventActionTag("click | edit")
    class AddPreferenceClick: EventActionTag("click | adicionar preferencia")
    class EditHeartTeamClick: EventActionTag("click | editar time do coracao")
    class DeletePreferenceClick: EventActionTag("click | deletar preferencia")
    class AddPreferenceView: EventActionTag("view | adicionar preferencia")
    class ContinuePersonalizingBottomClick: EventActionTag("click | continuar personalizando")
    class BottomAddClick: EventActionTag("click | adicionar")
    class BottomGetOutClick: EventActionTag("click | sair")

    class EventActionView : EventActionTag("view")

    class GeNowEventClick : EventActionTag("click | trilho ao vivo")

    class GeNowGoToScheduleClick : EventActionTag("click | ir para agenda")

    class GeNowHighlightCardGoToTrClick : EventActionTag("click | fique por dentro")

    class GeNowHighlightCardGoToTrClickCard : EventActionTag("click | card")

    class GeNowHighlightCardVideos : EventActionTag("click | videos")

    class HeartTeamPreMatchBtnPrimaryClick : EventActionTag("click | saiba mais")

    class HeartTeamPreMatchBtnSecondaryClick : EventActionTag("click | onde assistir")

    class HeartTeamPreMatchCardClick : EventActionTag("click | card")

    class HeartTeamPreMatchScheduleClick : EventActionTag("click | ir para agenda")

    /**
     * The label is built once, when the object is constructed. For example, an icon of "agenda"
     * gives "click | agenda", with no accent or case handling, unlike ConfrontTouchpointClick.
     */
    class HomeBottomBarClickIcon(icon: String) :
        EventActionTag(String.format("click | %s", icon))

    class HomeLiveView : EventActionTag("view")

    class LoginIncentiveModalClickContinueWithoutAccount :
        EventActionTag("click | continuar sem conta")

    class LoginIncentiveModalClickLoginSavePreferences :
        EventActionTag("click | entrar e salvar preferencias")

    class LoginIncentiveTooltipClickClose : EventActionTag("click | fechar")

    class LoginIncentiveTooltipClickContinueWithoutSavePreferences :
        EventActionTag("click | continuar sem salvar")

    class LoginIncentiveTooltipClickLoginSavePreferences :
        EventActionTag("click | entrar e salvar")

    class TooltipCloseOverlayClick : EventActionTag("click | close overlay")

    class TooltipLoginButtonClick : EventActionTag("click | entrar")

    class TooltipRemindLaterButtonClick : EventActionTag("click | lembrar depois")
}
