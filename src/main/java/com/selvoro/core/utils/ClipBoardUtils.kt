/*
 * Copies key-value pairs to the system clipboard as plain text, one "key: value" line per entry,
 * then shows a short toast.
 */
package com.selvoro.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat

fun setClipBoard(
    context: Context,
    hashMap: HashMap<String, String>,
) {
    val clipboard: ClipboardManager? = ContextCompat.getSystemService(context, ClipboardManager::class.java)

    val stringBuilder = StringBuilder()
    hashMap.forEach { (key, value) ->
        stringBuilder.append("$key: $value\n")
    }

    val clip = ClipData.newPlainText("User Info", stringBuilder.toString())
    // If the clipboard service is unavailable, nothing is copied, yet the toast below is still
    // shown.
    clipboard?.setPrimaryClip(clip)

    Toast.makeText(context, "Informações do usuário copiadas para a área de transferência", Toast.LENGTH_SHORT)
        .show()
}
