/*
 * Finds a MAC address string for the device. It reads the wlan0 and then the eth0 address file.
 * Only if reading throws does it fall back to the WifiManager address, and then to the wlan0
 * network interface when that address is the placeholder.
 */
package app.base.util

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.net.NetworkInterface
import java.util.Collections

class DeviceMac {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    companion object {

        fun getMacAddress(): String {

            var macAddress: String

            try {
                // Read the address files first
                macAddress = readFirstLine("/sys/class/net/wlan0/address")

                // An empty wlan0 file moves on to eth0. An empty result from both files is
                // returned as is, because the fallbacks run only on an exception.
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = readFirstLine("/sys/class/net/eth0/address")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                macAddress = getWifiMacAddress()

                // An empty WifiManager address becomes the fixed text "unavailable" instead of
                // trying the interface.
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = "unavailable"
                } else if (macAddress == "02:00:00:00:00:00") {
                    // Placeholder address returned, read it from the network interface instead
                    macAddress = getMacFromInterface()
                }
            }

            return macAddress
        }

        @Suppress("DEPRECATION")
        private fun getWifiMacAddress(): String {
            val wifi = app.base.AppGlobals.app.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val info = wifi!!.connectionInfo
            return info.macAddress
        }

        private fun getMacFromInterface(): String {

            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())

                for (iface in interfaces) {
                    if (iface.name.equals("wlan0", ignoreCase = true)) {
                        // An interface with no hardware address ends the search with an empty
                        // string rather than the placeholder.
                        val bytes = iface.hardwareAddress ?: return ""

                        val buf = StringBuilder()

                        for (b in bytes) {
                            // %02X prints each byte as two uppercase hex digits, negative bytes as
                            // unsigned. For example, bytes 0x1A and -1 give "1A:FF:" before the
                            // trailing colon is cut.
                            buf.append(String.format("%02X:", b))
                        }

                        if (buf.isNotEmpty()) {
                            buf.deleteCharAt(buf.length - 1)
                        }

                        return buf.toString()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Reached when no interface is named wlan0 or listing the interfaces threw. It returns
            // the same placeholder that led to this call.
            return "02:00:00:00:00:00"
        }

        private fun readFirstLine(filename: String): String = BufferedReader(FileReader(filename), 256).use { it.readLine() }
    }
}
