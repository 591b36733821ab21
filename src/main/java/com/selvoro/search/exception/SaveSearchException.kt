/*
 * Exception for a failed recent-search save, with a built-in default message.
 */
package com.selvoro.search.exception

class SaveSearchException(message: String? = defaultMessage): Exception(message) {

    companion object {
        private const val defaultMessage = "Ocorreu um erro ao salvar a busca recente."
    }

}
