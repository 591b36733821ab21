package com.selvoro.touchpoint

/**
 * Sentinel meaning "no expanded timer". Only this exact value disables it; any other negative
 * number counts as a configured timer.
 */
private const val NO_TIMER_COUNTDOWN = -1
/**
 * Compared with exact, case-sensitive equality, so a declared type of "Expandable" is not treated
 * as expandable.
 */
private const val TOUCHPOINT_TYPE_EXPANDABLE = "expandable"

/**
 * TouchPointBanner componente de banner TouchPoint
 *
 * Caso o TouchPoint seja responsivo (TouchPoint.expandableTouchPoint:Boolean = true):
 * Ao ser clicado e expandido, não desaparece sozinho, e o botão [Hide] para ser clicado e colapsar o TouchPoint
 * Após ser colapsado, o TouchPoint desaparecerá
 *
 * O timer é contado a partir do momento que o TouchPoint é exibido.
 *
 * @param adUnitId com o adUnitId é realizada a chamada para o DFP pegar o anúncio respectivo.
 * @param watchId para correlacionar a chamada do AdRequest com o stream atual
 * @param channelId para correlacionar a chamada do AdRequest com o stream atual
 * @param productId para correlacionar a chamada do AdRequest com o stream atual
 * @property timerCountDownInMilliseconds define o timer para sumir o [TouchPointBannerView] em milisegundos.
 * @param expandedTimerCountDownInMilliseconds define o timer para sumir o [TouchPointBannerView], quando o [TouchPointDomain] estiver expandable,  em milisegundos. O timer só é contando do momento que o usuário clicar para expandir
 * @param dismissByTimer indica se deve sumir após determinado tempo
 * @param marginTopInPixels define a margem top em pixels do [TouchPointBannerView]
 * @param marginStartInPixels define a margem start em pixels do [TouchPointBannerView]
 * @param marginEndInPixels define a margem end em pixels do [TouchPointBannerView]
 * @param ignoreDocumentPadding indica se espaçamento do documento deve ser desconsiderado para posicionamento do [TouchPointBannerView]
 * @param adAlignGravity define gravidade do TouchPoint
 * @param overlay indica uso de overlay do tipo [TouchpointInformation]
 * @param throughOverlay indica se o evento de click deve passar pelo [TouchPointContainerView].
 * @param commercial é um objeto do tipo [Commercial] que contem informações para customizar o anúncio com os targetings de Google DFP.
 */
open class TouchPointBanner(
    adUnitId: String,
    watchId: String,
    channelId: String,
    productId: String,
    private val timerCountDownInMilliseconds: Int,
    private val dismissByTimer: Boolean = false,
    private val expandedTimerCountDownInMilliseconds: Int = NO_TIMER_COUNTDOWN,
    private val marginTopInPixels: Int = TouchPointDefaultConfig.marginTopInPixels,
    private val marginStartInPixels: Int = TouchPointDefaultConfig.marginEndInPixels,
    private val marginEndInPixels: Int = TouchPointDefaultConfig.marginEndInPixels,
    private val ignoreDocumentPadding: Boolean = TouchPointDefaultConfig.ignoreDocumentPadding,
    private val adAlignGravity: TouchPointAlignGravity = TouchPointDefaultConfig.adAlignGravity,
    private val overlay: Overlay = Overlay.CLASSIC,
    internal var throughOverlay: Boolean = false,
    commercial: Commercial
) : CommercialTouchPoint(
    adUnitId,
    watchId,
    channelId,
    productId,
    commercial
) {

    /**
     * Every field starts with a default, so only the values that differ need setting. build()
     * checks nothing except commercial. Empty ids and a zero countdown pass straight into the
     * banner.
     */
    class Builder {

        /**
         * <p>
         * Set the required watchId string parameter that will be used for this request.
         */
            internal var watchId: String = ""

        /**
         * <p>
         * Set the required channelId string parameter that will be used for this request.
         */
            internal var channelId: String = ""

        /**
         * <p>
         * Set the required productId string parameter that will be used for this request.
         */
            internal var productId: String = ""

        /**
         * <p>
         * Set the required adUnitId string parameter that will be used for this request.
         */
            internal var adUnitId: String = ""

        /**
         * <p>
         * Set the required timerCountDownInMilliseconds int parameter that will be used for this request.
         */
        internal var timerCountDownInMilliseconds: Int = 0

        /**
         * <p>
         * Set the required expandedTimerCountDownInMilliseconds int parameter that will be used for this request.
         */
        internal var expandedTimerCountDownInMilliseconds =
            NO_TIMER_COUNTDOWN

        /**
         * <p>
         * Set the required dismissByTimer boolean parameter that will be used for this request.
         */
        internal var dismissByTimer: Boolean = false

        /**
         * <p>
         * Set the required marginTopInPixels int parameter that will be used for this request.
         */
        internal var marginTopInPixels: Int = TouchPointDefaultConfig.marginTopInPixels

        /**
         * <p>
         * Set the required marginStartInPixels int parameter that will be used for this request.
         */
        internal var marginStartInPixels: Int = TouchPointDefaultConfig.marginStartInPixels

        /**
         * <p>
         * Set the required marginEndInPixels int parameter that will be used for this request.
         */
        internal var marginEndInPixels: Int = TouchPointDefaultConfig.marginEndInPixels

        /**
         * <p>
         * Set the optional ignoreDocumentPadding boolean parameter that will be used for this request.
         */
        internal var ignoreDocumentPadding: Boolean = TouchPointDefaultConfig.ignoreDocumentPadding

        /**
         * <p>
         * Set the optional adAlignGravity TouchPointAlignGravity parameter that will be used for this request.
         */
        internal var adAlignGravity: TouchPointAlignGravity = TouchPointDefaultConfig.adAlignGravity

        /**
         * <p>
         * Set the optional overlay Overlay parameter that will be used for this request. Default is [Overlay.CLASSIC].
         */
        internal var overlay: Overlay = Overlay.CLASSIC

        /**
         * <p>
         * Set the optional throughOverlay boolean parameter that will be used for this request. Default is [false].
         */
        internal var throughOverlay = false

        /**
         * <p>
         * Set the commercial Commercial parameter that will be used for this request.
         */
        internal var commercial: Commercial? = null

        /**
         * <p>
         * Set required IAB context and an adUnitId to fetch an ad for.
         */
        constructor(adUnitId: String)

        /**
         * <p>
         * Set the required watchId string parameter that will be used for this request.
         */
        fun setWatchId(watchId: String): Builder {
            this.watchId = watchId
            return this
        }

        /**
         * <p>
         * Set the required channelId string parameter that will be used for this request.
         */
        fun setChannelId(channelId: String): Builder {
            this.channelId = channelId
            return this
        }

        /**
         * <p>
         * Set the required productId string parameter that will be used for this request.
         */
        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        /**
         * <p>
         * Set the required adUnitId string parameter that will be used for this request.
         */
        fun setAdUnitId(adUnitId: String): Builder {
            this.adUnitId = adUnitId
            return this
        }

        /**
         * <p>
         * Set the required timerCountDownInMilliseconds int parameter that will be used for this request.
         */
        fun setTimerCountDownInMilliseconds(timerCountDownInMilliseconds: Int): Builder {
            this.timerCountDownInMilliseconds = timerCountDownInMilliseconds
            return this
        }

        /**
         * <p>
         * Set the required expandedTimerCountDownInMilliseconds int parameter that will be used for this request.
         */
        fun setExpandedTimerCountDownInMilliseconds(expandedTimerCountDownInMilliseconds: Int): Builder {
            this.expandedTimerCountDownInMilliseconds = expandedTimerCountDownInMilliseconds
            return this
        }

        /**
         * <p>
         * Set the required dismissByTimer boolean parameter that will be used for this request.
         */
        fun setDismissByTimer(dismissByTimer: Boolean): Builder {
            this.dismissByTimer = dismissByTimer
            return this
        }

        /**
         * <p>
         * Set the required marginTopInPixels int parameter that will be used for this request.
         */
        fun setMarginTopInPixels(marginTopInPixels: Int): Builder {
            this.marginTopInPixels = marginTopInPixels
            return this
        }

        /**
         * <p>
         * Set the required marginStartInPixels int parameter that will be used for this request.
         */
        fun setMarginStartInPixels(marginStartInPixels: Int): Builder {
            this.marginStartInPixels = marginStartInPixels
            return this
        }

        /**
         * <p>
         * Set the required marginEndInPixels int parameter that will be used for this request.
         */
        fun setMarginEndInPixels(marginEndInPixels: Int): Builder {
            this.marginEndInPixels = marginEndInPixels
            return this
        }

        /**
         * <p>
         * Set the optional ignoreDocumentPadding boolean parameter that will be used for this request.
         */
        fun setIgnoreDocumentPadding(ignoreDocumentPadding: Boolean): Builder {
            this.ignoreDocumentPadding = ignoreDocumentPadding
            return this
        }

        /**
         * <p>
         * Set the optional adAlignGravity TouchPointAlignGravity parameter that will be used for this request.
         */
        fun setAdAlignGravity(adAlignGravity: TouchPointAlignGravity): Builder {
            this.adAlignGravity = adAlignGravity
            return this
        }

        /**
         * <p>
         * Set the optional overlay Overlay parameter that will be used for this request. Default is [Overlay.CLASSIC].
         */
        fun setOverlay(overlay: Overlay) {
            // Returns Unit rather than the Builder, so it cannot sit in a call chain.
            // setCommercial and setThroughOverlay behave the same way.
            this.overlay = overlay
        }

        /**
         * <p>
         * Set the required commercial Commercial parameter that will be used for this request.
         */
        fun setCommercial(commercial: Commercial) {
            this.commercial = commercial
        }

        /**
         * <p>
         * Set the optional throughOverlay boolean parameter that will be used for this request.
         */
        fun setThroughOverlay(throughOverlay: Boolean) {
            this.throughOverlay = throughOverlay
        }

        /**
         * Throws IllegalStateException with the message below when setCommercial was never called.
         * Every other field is handed over unvalidated.
         */
        fun build(): TouchPointBanner {
            // commercial is a mutable property, so it is not smart-cast. The `!!` further down
            // relies on this check having passed just before.
            checkNotNull(commercial) { "You need to set commercial to use TouchPointBanner." }
            return TouchPointBanner(
                adUnitId = adUnitId,
                watchId = watchId,
                channelId = channelId,
                productId = productId,
                timerCountDownInMilliseconds = timerCountDownInMilliseconds,
                dismissByTimer = dismissByTimer,
                expandedTimerCountDownInMilliseconds = expandedTimerCountDownInMilliseconds,
                marginTopInPixels = marginTopInPixels,
                marginStartInPixels = marginStartInPixels,
                marginEndInPixels = marginEndInPixels,
                ignoreDocumentPadding = ignoreDocumentPadding,
                adAlignGravity = adAlignGravity,
                overlay = overlay,
                throughOverlay = throughOverlay,
                commercial = commercial!!
            )
        }
    }

    /**
     * False while no touchpoint has been declared (null) and for every type other than the exact
     * expandable value.
     */
    internal fun isExpandableTouchPoint() = this.declaredTouchPoint?.type == TOUCHPOINT_TYPE_EXPANDABLE

    /**
     * The expanded timer applies only when all three conditions hold: the type is expandable, the
     * touchpoint is currently expanded, and a countdown was configured. For example, an expanded
     * expandable touchpoint with 5000 ms returns true, the same touchpoint with the default -1
     * returns false, and a collapsed one always returns false.
     */
    internal fun hasToApplyTimerOnExpandedStateBehavior(): Boolean {
        return isExpandableTouchPoint() && isTouchPointExpanded &&
                expandedTimerCountDownInMilliseconds != NO_TIMER_COUNTDOWN
    }
}
