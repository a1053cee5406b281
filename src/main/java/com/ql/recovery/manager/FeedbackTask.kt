/*
 * Submits a Feedback to the server when invoked and reports the outcome through result. A
 * successful request gives the server's Boolean, and a failed request gives null, so callers must
 * tell null apart from false.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Feedback
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

/**
 * desc: 提交反馈任务
 */
class FeedbackTask(private val feedback: Feedback, private val result:(Boolean?)->Unit):()->Unit{
    override fun invoke() {
        BaseLoader.feedback(feedback)
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(FeedbackSuccess(result),FeedbackFailure(result))
    }

}
