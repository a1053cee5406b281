/*
 * Three measurement categories, whose ordinals run from 0 for Project to 2 for Life.
 */
package com.ixdeto.tools.pocketscanner.constant

//  -- 计量的类型 (项目、普通、生活)
enum class CountType {
    Project, Common, Life
}
