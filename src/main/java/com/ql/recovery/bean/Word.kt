/*
 * Wraps one mutable string, words, with data-class equality and copy support.
 */
package com.ql.recovery.bean

data class Word(var words:String)
