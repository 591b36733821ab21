package com.selvoro.baseviews.utils

/**
 * Classe para construir a url de imagens a partir de um identificador e um ratio
 */
class GloboImg {

    companion object {

        const val _4x3_320x240 = "320x240"
        const val _4x3_288x216 = "288x216"
        const val _4x3_180x135 = "180x135"
        const val _4x3_480x360 = "480x360"

        const val _16x9_640x360 = "640x360"
        const val _16x9_320x180 = "320x180"
        const val _16x9_160x90 = "160x90"
        const val _16x9_96x54 = "96x54"
        const val _16x9_48x27 = "48x27"
        const val _16x9_128x72 = "128x72"

        /**
         * These values hold only a height after the x, so the segment carries no width.
         */
        const val _x90 = "x90"
        const val _x108 = "x108"
        const val _x135 = "x135"
        const val _x216 = "x216"
        const val _x240 = "x240"
        const val _x360 = "x360"

        /**
         * Método para construir a url das imagens nos ratios mencionados.
         *
         * @param imgAspectRatio utilize um dos valores da classe para melhorar a legibilidade do csv
         * @param identifier do conteúdo que irá renderizar a imagem
         */
        fun videoImgUrl(imgAspectRatio: String, identifier: Long) = "https://img.video.example/$imgAspectRatio/$identifier.jpg"
    }

}
