/*
 * Groups three integer counters: a duration, a day count and a continuous-day count.
 */
package com.ixdeto.tools.pocketscanner.bean

data class CircleRecord(var duration: Int,
                      var recordDays: Int,
                      var recordContinuousDays: Int)
