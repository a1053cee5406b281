/*
 * Wraps a single icon resource id as an item.
 */
package com.ixdeto.tools.pocketscanner.bean

data class FunctionItem(
    val iconRes: Int
)
