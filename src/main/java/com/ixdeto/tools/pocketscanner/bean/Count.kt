/*
 * Describes one entry by its task type, a name, a parent CountType and an icon resource id.
 */
package com.ixdeto.tools.pocketscanner.bean

import com.ixdeto.tools.pocketscanner.constant.CountTaskType
import com.ixdeto.tools.pocketscanner.constant.CountType

data class Count(
    val type: CountTaskType,
    val name: String,
    val parent: CountType,
    val iconRes: Int
)
