/*
 * Holds a nullable list of date-grouped results together with a total in minutes.
 */
package com.ql.recovery.bean

data class Statistics(val dateGroup2ResultMap: List<DateGroup2ResultMap>?, val totalMinutes:Long)
