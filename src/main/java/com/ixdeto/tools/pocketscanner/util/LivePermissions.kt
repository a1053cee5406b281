package com.ixdeto.tools.pocketscanner.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.ixdeto.tools.pocketscanner.ui.base.LiveFragment

/**
 * Requests runtime permissions through a headless LiveFragment and hands back its result as
 * LiveData. The fragment is added once per activity (or fragment) and reused by later requests.
 */
class LivePermissions private constructor(private val fragmentManager: FragmentManager) {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    fun request(permissions: Array<String>): LiveData<PermissionResult> {
        val liveFragment = getLiveFragment()
        liveFragment.requestPermissions(permissions)
        return liveFragment.liveData
    }

    private fun getLiveFragment(): LiveFragment {
        var fragment = fragmentManager.findFragmentByTag(TAG) as LiveFragment?
        if (fragment == null) {
            fragment = LiveFragment()
            // Added at once, so the request below already runs on an attached fragment.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        }
        return fragment
    }

    companion object {
        private const val TAG = "LivePermissions"
    }
}
