/*
 * Carries bank card, holder and identity fields; only mobile is mutable and optional.
 */
package com.ql.recovery.bean

data class DirPostBean(
    val bank_code: String,
    val card_type: String,
    val holder_name: String,
    val id_card_no: String,
    val id_card_type:   String,
    var mobile: String? = ""
)
