/*
 * Holds one parcelable search entry, whose id defaults to 0 when it is omitted.
 */
package com.ixdeto.tools.pocketscanner.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Search(var id: Int = 0, var uid: String, var content: String) : Parcelable
