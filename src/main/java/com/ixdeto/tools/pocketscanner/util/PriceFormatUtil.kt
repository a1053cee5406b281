/*
 * Formats prices as plain decimal strings: whole values print without a fraction, and other values
 * are rounded to defaultDigits places. String input is parsed first, with null, blank or
 * non-numeric text read as zero, and is then passed to the BigDecimal overload.
 */
package com.ixdeto.tools.pocketscanner.util

import java.math.BigDecimal
import java.math.RoundingMode

object PriceFormatUtil {

    @JvmStatic
    @JvmOverloads
    fun format(
        price: String?,
        defaultDigits: Int = 2,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ): String {
        val decimal = try {
            BigDecimal(price?.trim() ?: "0")
        } catch (e: Exception) {
            // 如果传入的字符串不是数字，则将其视为 0
            BigDecimal.ZERO
        }
        return format(decimal, defaultDigits, roundingMode)
    }

    @JvmStatic
    @JvmOverloads
    fun format(
        price: BigDecimal?,
        defaultDigits: Int = 2,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ): String {
        val bd = price ?: BigDecimal.ZERO
        // After stripTrailingZeros, the scale is non-positive only for whole values. So "15.00"
        // gives "15", "1500" (scale -2 once stripped) stays "1500", and "12.5" becomes "12.50".
        return if (bd.stripTrailingZeros().scale() <= 0) {
            // 输入没有小数部分，输出为整数
            bd.setScale(0, roundingMode).toPlainString()
        } else {
            // 输入有小数部分，按指定位数保留
            bd.setScale(defaultDigits, roundingMode).toPlainString()
        }
    }

    /**
     * 将传入的 [price] 字符串当成数字，除以 [divisor] 后，再用 [format] 规则格式化。
     * 例如 formatDivide("1500", 100) -> "15"
     * 若 price 为空或非数字，按 0 处理。
     */
    @JvmStatic
    @JvmOverloads
    fun formatDivide(
        price: String?,
        divisor: Int,
        defaultDigits: Int = 2,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ): String {
        val decimal = try {
            BigDecimal(price?.trim() ?: "0")
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
        // A divisor of zero or below is raised to 1, so the value comes back undivided instead of
        // the division throwing.
        val divisorBd = BigDecimal(divisor.coerceAtLeast(1))
        // Two extra digits are kept before format rounds again; "1550" divided by 100 gives
        // 15.5000 and then "15.50".
        val result = decimal.divide(divisorBd, defaultDigits + 2, roundingMode)
        return format(result, defaultDigits, roundingMode)
    }
}
