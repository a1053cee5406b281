/*
 * Checks a password and a mobile number and returns a user-facing error message for the first rule
 * that fails, or null when the input passes. Each function is a single when, so its branches are
 * tried in order and only one message comes back even if several rules are broken.
 */
package com.ixdeto.id.photo.utils

object AccountValidator {

    /**
     * 校验密码
     * 规则: 6-20位，必须包含大小写字母、数字和特殊字符
     */
    fun validatePassword(password: String?): String? {
        // The null-or-empty branch must come first because it lets every later branch treat
        // password as non-null. Length is checked before content, so "Ab1!" gets the too-short
        // message before any character rule runs.
        return when {
            password.isNullOrEmpty() ->
                "请输入6-20位密码"

            password.length < 6 ->
                "密码长度不能少于6位"

            password.length > 20 ->
                "密码长度不能超过20位"

            // isLetter, isUpperCase and isLowerCase follow Unicode categories, so non-Latin
            // letters can count toward these rules. The special-character branch below accepts
            // only the listed ASCII symbols.
            !password.any { it.isLetter() } ->
                "密码必须包含字母"

            !password.any { it.isDigit() } ->
                "密码必须包含数字"

            // 大写字母检查
            !password.any { it.isUpperCase() } ->
                "密码必须包含大写字母"

            // 小写字母检查
            !password.any { it.isLowerCase() } ->
                "密码必须包含小写字母"

            // 特殊字符检查：至少包含一个以下字符 !@#$%^&*()_+-=[]{}|;:,.<>?
            !password.any { it in "!@#$%^&*()_+-=[]{}|;:,.<>?" } ->
                "密码必须包含特殊字符"

            // 纯数字检查（增强安全性）
            password.all { it.isDigit() } ->
                "密码不能纯数字"

            // 纯字母检查（增强安全性）
            password.all { it.isLetter() } ->
                "密码不能纯字母"

            // 重复字符检查：同一字符连续出现5次及以上
            password.contains(Regex("(.)\\1{4,}")) ->
                "密码不能含4位以上重复字符"

            // 简单模式检查（不区分大小写）
            ("123|234|345|456|567|678|789|890|" +
                    "abc|bcd|cde|def|efg|fgh|ghi|hij|ijk|jkl|klm|lmn|mno|nop|opq|pqr|qrs|rst|stu|tuv|uvw|vwx|wxy|xyz|" +
                    "qwe|wer|ert|rty|tyu|yui|uio|iop|asd|sdf|dfg|fgh|ghj|hjk|jkl|zxc|xcv|cvb|vbn|bnm")
                .split("|")
                .any { password.contains(it, ignoreCase = true) } ->
                "密码过于简单"

            else -> null // 验证通过
        }
    }

    /**
     * 校验手机号
     * 规则: 11位数字，以1开头，第二位为3-9
     */
    fun validatePhone(phone: String?): String? {
        return when {
            phone.isNullOrEmpty() ->
                "请输入手机号"

            // The regex checks the whole format: a leading 1, a second digit from 3 to 9, then
            // exactly nine more digits. For example, "13812345678" passes, while "12812345678"
            // gets the format message.
            !phone.matches(Regex("^1[3-9]\\d{9}$")) ->
                "手机号格式错误"

            phone.length != 11 ->
                "请输入11位手机号"

            else -> null // 验证通过
        }
    }
}
