/*
 * Holds a start and end date as plain strings, and a second "real" pair both as strings and as
 * Long times.
 */
package com.ixdeto.tools.pocketscanner.bean

data class CircleDate(var startDate: String,
                      var endDate: String,
                      var realStartDate: String,
                      var realEndDate: String,
                      var realStartTime: Long,
                      var realEndTime: Long)
