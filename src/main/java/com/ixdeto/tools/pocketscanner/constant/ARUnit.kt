/*
 * Enumerates four units, declared as IN, FT, CM, M, so their ordinals run 0 to 3.
 */
package com.ixdeto.tools.pocketscanner.constant

enum class ARUnit {
    IN,FT,CM,M
}
