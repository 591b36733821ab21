package com.selvoro.baseviews.utils

import android.view.View

import com.google.android.material.snackbar.Snackbar

/**
 * Classe com funções que devem ser utilizadas para retornar uma instância do SnackBar usado no app.
 * Afim de validar sua variantes por funcionalidade.
 */
class SnackbarUtils {
    companion object {

        fun getSimpleSnackbarInstance(view: View, text: String): Snackbar{
            return Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        }

        fun getErrorSnackbarInstance(view: View, text: String, anchorView: View? = null): Snackbar{
            // Same as the simple variant apart from the optional anchor; with no anchorView the
            // default position is kept.
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            anchorView?.let {
                // The snackbar is then shown above this view.
                snackbar.anchorView = it
            }
            return snackbar
        }

    }
}
