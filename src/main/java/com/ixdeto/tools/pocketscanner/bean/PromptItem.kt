/*
 * Pairs an avatar resource id with a text string.
 */
package com.ixdeto.tools.pocketscanner.bean

data class PromptItem(
    val avatarRes: Int,
    val text: String
)
