/*
 * Feedback form with a text box showing a live character count and an email field that is sent
 * trimmed but not checked. The text is checked locally, then a loading indicator covers the
 * DataManager.feedback request. The callback's result decides between a success toast that closes
 * the page and a failure toast that keeps the text for another try.
 */
package com.ixdeto.tools.pocketscanner.ui.mine

import androidx.core.widget.doAfterTextChanged

import com.ql.recovery.bean.Feedback
import com.ql.recovery.manager.DataManager
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityFeedbackBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityFeedbackBinding.inflate(layoutInflater, baseBinding.flBase, true)
        setStatusBarLight()
    }

    override fun initView() {
        binding.includeTitle.ivBack.setOnClickListener { finish() }
        // The counter shows how many characters the feedback has so far.
        binding.content.doAfterTextChanged { binding.count.text = "${it?.length ?: 0}" }
        binding.submit.setOnClickListener { submit() }
    }

    override fun initData() {
        binding.includeTitle.tvName.text = getString(R.string.feedback)
        binding.count.text = "0"
    }

    /**
     * Empty feedback is refused. The page closes only after the server has taken it.
     */
    private fun submit() {
        // Trimmed, so text made only of spaces counts as empty.
        val content = binding.content.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtil.showShort(this, getString(R.string.feedback_check))
            return
        }
        showLoading()
        DataManager.feedback(Feedback(content, binding.email.text.toString().trim())) { result ->
            cancelLoading()
            // Comparing with true treats a null result the same as a failure.
            if (result == true) {
                ToastUtil.showShort(this, getString(R.string.feedback_commit_success))
                finish()
            } else {
                ToastUtil.showShort(this, getString(R.string.feedback_commit_failed))
            }
        }
    }
}
