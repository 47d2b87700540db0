/*
 * Reads cumulative received and transmitted byte counters from the Linux sysfs statistics files of
 * wlan0 and eth0. getRxBytes and getTxBytes try wlan0 first and fall back to eth0. The Ethernet
 * getters pass the eth0 path as both primary and fallback, so a failure is simply retried on the
 * same file. A result of -1 means no file could be read and parsed. Instances hold only constant
 * paths.
 */
package app.base.util;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class NetworkTrafficStats {

    private final String tag = NetworkTrafficStats.class.getSimpleName();
    private final String rxWlanPath = "/sys/class/net/wlan0/statistics/rx_bytes";
    private final String rxEthPath = "/sys/class/net/eth0/statistics/rx_bytes";
    private final String txWlanPath = "/sys/class/net/wlan0/statistics/tx_bytes";
    private final String txEthPath = "/sys/class/net/eth0/statistics/tx_bytes";

    public final long getRxBytes() {
        return this.readCounterFallback(this.rxWlanPath, this.rxEthPath);
    }

    public final long getTxBytes() {
        return this.readCounterFallback(this.txWlanPath, this.txEthPath);
    }

    public final long getRxBytesEthernet() {
        // Same path twice, so only eth0 is ever consulted.
        return this.readCounterFallback(this.rxEthPath, this.rxEthPath);
    }

    public final long getTxBytesEthernet() {
        return this.readCounterFallback(this.txEthPath, this.txEthPath);
    }

    // The primary path is read first; the fallback path is read when the primary gives -1.
    private final long readCounterFallback(String primary, String fallback) {
        long value = this.readCounter(primary);
        if (value == -1L) {
            value = this.readCounter(fallback);
        }
        return value;
    }

    /**
     * Reads a byte counter from the given sysfs file, or -1 if it cannot be read.
     */
    private final long readCounter(String path) {
        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile(path, "r");

            String line;
            // Only the first line is parsed, so an empty file or an empty first line falls through
            // to -1. A non-numeric line throws NumberFormatException, which the catch turns into
            // -1.
            if ((line = reader.readLine()) != null && line.length() != 0) {
                long value = Long.parseLong(line);
                return value;
            }

        } catch (Exception e) {
            return -1L;
        } finally {
            // The finally block also runs after both returns above, so the file is closed whether
            // parsing succeeded or failed; a close error is only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        return -1L;
    }
}
