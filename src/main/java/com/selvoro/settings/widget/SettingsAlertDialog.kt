package com.selvoro.settings.widget

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Confirmation dialog of the settings screen: a message with a positive and a negative button,
 * each running its function. The buttons take the product colour once the dialog is shown.
 */
class SettingsAlertDialog(
    context: Context,
    message: String,
    positiveText: String,
    positiveFunction: () -> Unit,
    negativeText: String,
    negativeFunction: () -> Unit
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> positiveFunction() }
        .setNegativeButton(negativeText) { _, _ -> negativeFunction() }
        .create()

    fun getDialog(): AlertDialog = dialog

    /**
     * The buttons exist only after show(), so this must be called after it.
     */
    fun setButtonsColors(color: Int) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
