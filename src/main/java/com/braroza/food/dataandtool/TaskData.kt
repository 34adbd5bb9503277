/*
 * Mutable task and ad counters that saveToGlobal pushes into Global.detail.
 */
package com.braroza.food.dataandtool

data class TaskData(
    var remainTask:Int,
    var amountPool:Int,
    var poolAdd:Int,
    var adCoolingEndTime:Int,
    var adProp:Int
){
    fun saveToGlobal(){
        Global.run {
            // Skipped when Global.detail is null; otherwise the this@TaskData qualifier makes the
            // receiver's properties take this TaskData's values.
            detail?.apply {
                remainTask = this@TaskData.remainTask
                amountPool = this@TaskData.amountPool
                adCoolingEndTime = this@TaskData.adCoolingEndTime
                adProp = this@TaskData.adProp
            }
        }
    }
}
