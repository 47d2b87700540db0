/*
 * Tells whether the device currently has a usable network, using the connectivity service's active
 * network information.
 */
package app.base.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * @description network utils
 */
class NetworkUtil {
    companion object {

        /**
         * Check whether the ConnectivityManager's networkInfo has network connective
          */
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network gives false. Otherwise the result is that network's isAvailable
            // flag.
            return if (cm.activeNetworkInfo != null) {
                cm.activeNetworkInfo.isAvailable
            } else {
                false
            }
        }

    }
}
