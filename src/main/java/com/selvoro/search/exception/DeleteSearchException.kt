/*
 * Exception for a failed recent-search deletion, with a built-in default message.
 */
package com.selvoro.search.exception

class DeleteSearchException(message: String? = defaultMessage) : Exception(message) {

    companion object {
        private const val defaultMessage = "Ocorreu um erro ao deletar a busca recente."
    }

}
