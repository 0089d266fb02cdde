// Stand-in for the map SDK's location service (not served): it keeps the last region it was given; none until then,
// so comments go out without a place.
package com.tool.common.map

object MapLocationHelper {

    class PositionData {
        var province: String? = null
        var city: String? = null
        var district: String? = null
    }

    @Volatile
    var positionData: PositionData? = null

    @JvmStatic
    fun getLocationManager(): MapLocationHelper = this
}
