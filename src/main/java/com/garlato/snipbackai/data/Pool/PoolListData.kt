/*
 * Pairs paging details with a list of pools, each defaulting to an empty instance.
 */
package com.garlato.snipbackai.data.Pool

import com.garlato.snipbackai.data.Paging

data class PoolListData (
    var paging: Paging? = Paging(),
    var pools: ArrayList<Pool>? = arrayListOf<Pool>()
)
