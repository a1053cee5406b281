/*
 * Do-nothing completion callback, passed to DBManager.updateFileName by SavedToDBInfoHandler.
 */
package com.ixdeto.tools.pocketscanner.ui.image

internal object FileNameUpdated : () -> Unit {

    override fun invoke() {

    }

}
