/*
 * Forwards a saved file id unchanged to the wrapped callback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

internal class SavedIdHandler(
    private val callback: (fileId: Long) -> Unit
) : (Long) -> Unit {

    override fun invoke(fileId: Long) {
        callback.invoke(fileId)
    }
}
