/*
 * Three scan modes for document, ID and count, with ordinals 0 through 2.
 */
package com.ixdeto.tools.pocketscanner.constant

/**
 * 扫描
 */
enum class SCAN {
    SCAN_DOC, SCAN_ID, SCAN_COUNT
}
