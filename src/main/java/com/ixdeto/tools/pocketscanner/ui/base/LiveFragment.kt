/*
 * Checks runtime permissions and posts the outcome to liveData as a PermissionResult.
 * requestPermissions replaces liveData with a new MutableLiveData on each call, so observers must
 * attach after calling it. Permissions already granted are dropped, and if none remain, Grant is
 * posted without asking the system. onRequestPermissionsResult splits the denials into those where
 * a rationale can still be shown and the rest.
 */
package com.ixdeto.tools.pocketscanner.ui.base

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ixdeto.tools.pocketscanner.util.PermissionResult

class LiveFragment : Fragment() {
    private val PERMISSIONS_REQUEST_CODE = 100

    lateinit var liveData: MutableLiveData<PermissionResult>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so liveData, across configuration changes, so a result that
        // arrives after a rotation still reaches it.
        retainInstance = true
    }

    fun requestPermissions(permissions: Array<String>) {
        liveData = MutableLiveData()
        val deniedPermissions = ArrayList<String>()
        permissions.forEach {
            // With a null activity the check compares null with GRANTED, so the permission counts
            // as denied and is requested.
            if (activity?.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }
        if (deniedPermissions.isEmpty()) {
            liveData.value = PermissionResult.Grant
        } else {
            requestPermissions(deniedPermissions.toTypedArray(), PERMISSIONS_REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            val denyList = ArrayList<String>()
            val rationaleList = ArrayList<String>()
            grantResults.forEachIndexed { index, i ->
                if (i == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(permissions[index])) {
                        rationaleList.add(permissions[index])
                    } else {
                        denyList.add(permissions[index])
                    }
                }
            }
            when {
                denyList.isEmpty() && rationaleList.isEmpty() -> {
                    liveData.value = PermissionResult.Grant
                }
                // Rationale takes priority: if any permission can still be explained, Rationale is
                // posted even when others are permanently denied.
                rationaleList.isNotEmpty() -> {
                    liveData.value = PermissionResult.Rationale(rationaleList.toTypedArray())
                }
                denyList.isNotEmpty() -> {
                    liveData.value = PermissionResult.Deny(denyList.toTypedArray())
                }
            }
        }
    }
}
