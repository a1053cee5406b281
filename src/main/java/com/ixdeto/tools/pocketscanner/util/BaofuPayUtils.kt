/*
 * Builds an HTML page holding a hidden form aimed at the URL in a BaoFuBankInfoBean, with the
 * bean's method and encoding. Each param becomes a hidden input whose key and value are
 * HTML-escaped. A window.onload handler submits the form as soon as the page loads.
 */
package com.ixdeto.tools.pocketscanner.util

import android.text.TextUtils
import com.ql.recovery.bean.BaoFuBankInfoBean

object BaofuPayUtils {
    fun buildBaoFuPostHtml(result: BaoFuBankInfoBean): String {
        // The inputs are joined with newlines. An empty params list gives a form with no fields,
        // and that form is still submitted. Because escape calls toString, a null key or value
        // becomes the text "null".
        val inputs = result.params.joinToString("\n") { param ->
            "<input type=\"hidden\" name=\"${escape(param.key)}\" value=\"${escape(param.value)}\">"
        }
        return """
        <!DOCTYPE html>
        <html lang="zh-CN">
        <head>
            <meta charset="${result.encoding}">
            <title>宝付一键绑卡</title>
        </head>
        <body>
            <form id="bfSignForm" action="${escape(result.url)}" method="${result.method}" accept-charset="${result.encoding}">
                $inputs
            </form>
            <script>
                window.onload = function() {
                    document.getElementById("bfSignForm").submit();
                };
            </script>
        </body>
        </html>
    """.trimIndent()
    }

    // 转义 HTML 属性值
    private fun escape(value: Any?): String = TextUtils.htmlEncode(value.toString())
}
