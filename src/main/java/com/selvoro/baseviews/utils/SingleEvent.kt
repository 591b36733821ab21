package com.selvoro.baseviews.utils

/**
 * Classe que serve como envelope para representar um evento que pode ou não ser consumido.
 *
 * Isso é útil quando, por exemplo, o ViewModel deseja usar um evento(dado) para chamar uma Activity/Fragment,
 * mas se essa View for recriada, ela não deve receber o evento novamente.
 * Exemplo: A View pretende usar um evento para navegar para alguma parte da aplicação (abrir activity em outro modulo, ao clicar em cards por exemplo).
 * Se ela não tiver esta classe para lidar com o evento, após um rotationSchange, ela tente chamar o evento novamente
 * e possivelmente abrir a activity duas vezes, IMCOMUM!
 *
 */
class SingleEvent<out T>(private val content: T) {

    /**
     * Propriedade para saber se este evento já foi consumido.
     * Utilizar para decidir se vale contuinar consumindo algum evento ou colocar loading na tela, etc...
     */
    var hasBeenHandled = false
        /**
         * Only getContentIfNotHandled sets this, and nothing sets it back to false.
         */
        private set

    /**
     * Retorna o conteúdo e previne o uso novamente.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        // The flag is set before the content is returned, so every later call gets null. If
        // content itself is null, the first call also returns null; check hasBeenHandled
        // beforehand to tell the cases apart.
        hasBeenHandled = true
        content
    }

    /**
     * Retorna o conteúdo mesmo se tiver sido consumido.
     *
     * Utilizar isto com cautela, pois ele vai violar a premissa de consumir apenas se não foi consumido!
     */
    fun peekContent(): T = content
}
