/*
 * Lists match periods, each with an order value running from 14 for PRE_JOGO down to 1 for
 * POS_JOGO, and -1 for UNKNOWN.
 */
package com.selvoro.core.domain.entity

enum class PeriodId(val order: Int) {
    UNKNOWN(-1),
    POS_JOGO(1),
    POS_JOGO_AO_VIVO(2),
    FIM_DE_JOGO(3),
    PENALIDADES(4),
    AGUARDANDO_PENALIDADES(5),
    SEGUNDO_TEMPO_PRORROGACAO(6),
    INTERVALO_PRORROGACAO(7),
    PRIMEIRO_TEMPO_PRORROGACAO(8),
    PRORROGACAO(9),
    AGUARDANDO_PRORROGACAO(10),
    SEGUNDO_TEMPO(11),
    INTERVALO(12),
    PRIMEIRO_TEMPO(13),
    PRE_JOGO(14);

    /**
     * Gives 1 for PRE_JOGO, PRIMEIRO_TEMPO, INTERVALO and PRIMEIRO_TEMPO_PRORROGACAO; every other
     * value, UNKNOWN included, gives 2.
     */
    fun round() = when(this){
        PRE_JOGO, PRIMEIRO_TEMPO, INTERVALO, PRIMEIRO_TEMPO_PRORROGACAO -> 1
        else -> 2
    }
}
