/*
 * Holds only a private log tag, visible just within this file.
 */
package com.ixdeto.tools.pocketscanner.swipe

private const val TAG = "SwipeMenuRecyclerView"
