package com.ql.recovery.bean

/**
 * Description: 用户反馈, the body of user/feedback.
 */
data class Feedback(
    val content: String,
    val email: String
)
