/*
 * Page of schedule entries together with its paging info.
 */
package com.garlato.snipbackai.data

data class ListScheduleData(
    val paging: Paging,
    val schedule: List<Schedule>
)
