/*
 * Finds a device hardware address from the first line of the sysfs address files for wlan0 and
 * then eth0. If reading throws, it falls back to the WifiManager connection info. The fixed text
 * "unavailable" is used when that is empty too.
 */
package app.api.provider

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import app.base.AppGlobals
import java.io.BufferedReader
import java.io.FileReader

class DeviceUtils {
    companion object {
        @Throws(Exception::class)
        private fun readFirstLine(path: String): String {
            // Only the first line is returned; a missing or unreadable file throws, and
            // getMacAddress catches that.
            BufferedReader(FileReader(path), 256).use { return it.readLine() }
        }

        fun getMacAddress() :String{
            try {
                // eth0 is read only when wlan0 is empty, so a device without eth0 keeps its wlan0 address.
                val wlan0 = readFirstLine("/sys/class/net/wlan0/address")
                if (TextUtils.isEmpty(wlan0)) {
                    return readFirstLine("/sys/class/net/eth0/address");
                }
                return wlan0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // getWifiMacAddress is called twice here, once for the emptiness test and once for the
            // returned value.
            return if (TextUtils.isEmpty(DeviceUtils.getWifiMacAddress())) {
                "unavailable"
            } else {
                DeviceUtils.getWifiMacAddress()
            }
        }
        fun getWifiMacAddress() :String{
            val wifiMan = AppGlobals.app.getSystemService(Context.WIFI_SERVICE) as WifiManager?;
            // The !! throws when no WifiManager service is returned, and getMacAddress does not
            // catch that here.
            val wifiInfo = wifiMan!!.connectionInfo;

            return wifiInfo.macAddress;
        }
    }


}
