/*
 * Represents the outcome of a permission request: rationale needed or denied, each carrying its
 * permissions, or granted.
 */
package com.ixdeto.tools.pocketscanner.util

sealed class PermissionResult {
    class Rationale(val permissions: Array<out String>) : PermissionResult()
    class Deny(val permissions: Array<out String>) : PermissionResult()
    object Grant : PermissionResult()
}
