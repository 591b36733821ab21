/*
 * Models analytics event-action values as a sealed hierarchy in which each subclass fixes the
 * string passed to the EventActionTag constructor, and that string becomes the tag property that
 * GoogleTag declares. Every instance reports the same key, "eventAction", so subclasses differ
 * only in tag text, and keyTagPair defers entirely to GoogleTag. Most subclasses use literal tags,
 * while GoalCardOptionShareClick, ConfrontTouchpointClick and ForReactCompatibility build theirs
 * from a constructor argument.
 */
package com.selvoro.core.googletagmanager.tag

import com.selvoro.core.googletagmanager.extensions.removeAccentAndApplyLowerCase

/**
 * tag is declared var, so any holder of an instance can overwrite the value its subclass set.
 * Several subclasses share text such as "view", so the tag alone does not identify which subclass
 * produced it.
 */
public sealed class EventActionTag(override var tag: String) : GoogleTag {

    public class ActionClick : EventActionTag("click")

    public class BottomSheetClicked : EventActionTag("click | tabs")

    public class BottomSheetSwipeUp : EventActionTag("swipe | open")

    public class BottomSheetSwipeDown : EventActionTag("swipe | close")

    public class BottomAddClick : EventActionTag("click | adicionar")

    public class BottomSummaryGameOpen : EventActionTag("click | open")

    public class BottomSummaryGameBack : EventActionTag("back | open")

    public class BackClick : EventActionTag("click | voltar")

    public class ContinuePersonalizingBottomClick : EventActionTag("click | continuar personalizando")

    public class BottomGetOutClick : EventActionTag("click | sair")

    public class GoToMyGeClick : EventActionTag("click | ir para meu ge")

    public class PrimaryBtnClick : EventActionTag("click | personalizar")

    public class SecondaryBtnClick : EventActionTag("click | fazer isso depois")

    /**
     * Carries the same tag as SecondaryBtnClick, so events from the two classes have identical key
     * and tag values.
     */
    public class PersonalizeLaterClick : EventActionTag("click | fazer isso depois")

    public class NextClick : EventActionTag("click | avancar")

    public class NoTeamClick : EventActionTag("click | nao tenho time")

    public class StartUsingClick : EventActionTag("click | comecar a usar")

    public class DisableNotification : EventActionTag("click | agora nao")

    public class EnableNotification : EventActionTag("click | habilitar notificacoes")

    /**
     * Shares "click | agora nao" with DisableNotification.
     */
    public class DisableLocation : EventActionTag("click | agora nao")

    public class EnableLocation : EventActionTag("click | habilitar localizacao")

    public class TeamsGridView : EventActionTag("view")

    public class TeamsGridSelect : EventActionTag("select")

    public class TeamsGridClose : EventActionTag("close")

    public class TeamsGridPopLogin : EventActionTag("click | pop login")

    public class TooltipLoginView : EventActionTag("view")

    public class TooltipSelectTeamOverlayClick : EventActionTag("click | close overlay")

    public class TooltipLoginClick : EventActionTag("click | tooltip login")

    public class TooltipPersonalizationView : EventActionTag("view")

    public class TooltipNotificationsView : EventActionTag("view")

    public class TooltipNotificationsEventClick : EventActionTag("click | configurar notificacoes")

    public class PlayVideo : EventActionTag("click | play")

    public class AutoPlayVideo : EventActionTag("autoplay")

    public class WebView : EventActionTag("Open | webview")

    public class LoginIncentiveModalView : EventActionTag("view")

    public class LoginIncentiveModalClickCreateAccount : EventActionTag("click | entrar ou criar conta")

    public class LoginIncentiveModalClickPersonalizeLater :
        EventActionTag("click | personalizar mais depois")

    public class IncentiveModalClickOutside : EventActionTag("click | overlay")

    public class LoginClick : EventActionTag("click | entrar")

    public class GoalCardShareClick : EventActionTag("click | share")

    /**
     * The argument is inserted verbatim after "click | ", so "facebook" yields "click | facebook".
     * No case or accent processing is applied here, unlike ConfrontTouchpointClick.
     */
    public class GoalCardOptionShareClick(socialMedia: String) :
        EventActionTag(String.format("click | %s", socialMedia))

    public class OnboardingCompletedClick : EventActionTag("concluido")

    public class HomeTopBarIconClick : EventActionTag("click | icon")

    public class WithdrawalModalView : EventActionTag("view")

    public class EditHeartTeamClick : EventActionTag("click | editar time do coracao")

    /**
     * Accepts any string unchanged as the tag, so callers can send values outside the fixed set
     * that the other subclasses define.
     */
    @Deprecated("")
    public class ForReactCompatibility(tag: String) : EventActionTag(tag)

    public class AddPreferenceView : EventActionTag("view | adicionar preferencia")

    public class AddPreferenceClick : EventActionTag("click | adicionar preferencia")

    public class DeletePreferenceClick : EventActionTag("click | deletar preferencia")

    public class EditPreferenceClick : EventActionTag("click | edit")

    public class ContinuePersonalizationClick : EventActionTag("click | continue personalizando")

    public class ConfrontTouchpointImpression : EventActionTag("impression")

    /**
     * Formatting happens first, and removeAccentAndApplyLowerCase then runs on the whole result,
     * "click | " prefix included. This is the only subclass whose tag passes through that
     * extension.
     */
    public class ConfrontTouchpointClick(buttonName: String) :
        EventActionTag(String.format("click | %s", buttonName).removeAccentAndApplyLowerCase())

    public class ConfrontTagClick : EventActionTag("click | tag")

    /**
     * Every subclass returns this same constant, so only tag varies between instances.
     */
    override val key: String
        get() {
            return "eventAction"
        }

    /**
     * Adds no behaviour of its own, and the result comes entirely from GoogleTag's implementation.
     */
    override fun keyTagPair(): Pair<String, String> {
        return super.keyTagPair()
    }
}
