// Stand-in for the map SDK's location service (not here): the newest last-known fix of the system's location
// providers that the granted permissions allow; fields stay null while there is none.
package com.tool.common.map

import android.annotation.SuppressLint
import android.content.Context
import com.norvozo.util_base_module.utils.AppContext

class LocationManager private constructor() {

    class Location {
        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Float? = null
        var time: Long? = null
    }

    val location: Location
        @SuppressLint("MissingPermission")
        get() {
            val system = AppContext.getContext().getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
            val fix = system.getProviders(true).mapNotNull {
                try {
                    system.getLastKnownLocation(it)
                } catch (e: SecurityException) {
                    null
                }
            }.maxByOrNull { it.time }
            return Location().apply {
                latitude = fix?.latitude
                longitude = fix?.longitude
                accuracy = fix?.accuracy
                time = fix?.time
            }
        }

    companion object {
        private val INSTANCE = LocationManager()

        @JvmStatic
        fun getInstance(): LocationManager = INSTANCE
    }
}
