package com.ixdeto.tools.pocketscanner.ui.image

// Save callback; the id of the stored record is not used.
internal val ImageSavedIgnorer = { _: Long -> }
