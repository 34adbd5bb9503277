/*
 * Immutable user settings, built from a Gson JsonObject by newInstance, which falls back to the
 * constructor's defaults for each missing key.
 */
package com.braroza.food.dataandtool

import com.google.gson.JsonObject

data class Setting(val chartType: Int = 1,
                   val firstSendMessage: Boolean = true,
                   val agreementVer: Int = 0,
                   val drawWay: Int = 2)
{
    companion object {
        fun newInstance(jsonObject: JsonObject): Setting {
            var chartType: Int = 1
            // get returns null only for an absent key, so let is skipped and the default stays; an
            // explicit JSON null or non-numeric value makes asInt throw.
            jsonObject.get("chartType")?.let {
                chartType = it.asInt
            }
            var firstSendMessage: Boolean = true
            jsonObject.get("firstSendMessage")?.let {
                firstSendMessage = it.asBoolean
            }
            var agreementVer = 0
            jsonObject.get("agreementVer")?.let {
                agreementVer = it.asInt
            }
            var drawWay = 2
            jsonObject.get("drawWay")?.let {
                drawWay = it.asInt
            }
            return Setting(chartType, firstSendMessage, agreementVer, drawWay)
        }
    }
}
