/*
 * Pairs an ARCore anchor with a display text and a numeric length.
 */
package com.ixdeto.tools.pocketscanner.bean

import com.google.ar.core.Anchor

data class AnchorInfoBean(var dataText: String, var anchor: Anchor, var length: Double)
