/*
 * Shows the about screen: the shared title bar gets the about-us title and a back button that
 * closes the activity, and the version field shows the version name AppUtil reads for this app's
 * own package name.
 */
package com.ixdeto.tools.pocketscanner.ui.mine

import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.ActivityAboutUsBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity

class AboutUsActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutUsBinding

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityAboutUsBinding.inflate(layoutInflater, baseBinding.flBase, true)
        // The light status bar is set just after the layout is inflated into the base frame.
        setStatusBarLight()
    }

    override fun initView() {

        binding.includeTitle.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
        binding.includeTitle.tvName.text = getString(R.string.title_about_us)
        val packageVersionName = AppUtil.getPackageVersionName(this, packageName)
        binding.version.text = packageVersionName
    }


}
