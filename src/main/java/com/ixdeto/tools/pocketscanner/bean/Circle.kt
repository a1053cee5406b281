/*
 * Holds a color string together with a mutable selected flag.
 */
package com.ixdeto.tools.pocketscanner.bean

data class Circle(var color: String, var select: Boolean)
