/*
 * Turns cumulative byte counters from the owner panel's speed monitor into speed texts. For each
 * of four counters it compares the new reading with the rate stored on the panel, writes a KB/s or
 * MB/s text back, and stores the reading as the next baseline. Both return paths build the list
 * the same way: status, signal, mobile and wifi texts, in that order.
 */
package cn.belreren.cm.widget;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import rx.functions.Func1;

/**
 * 网速格式化器
 */
final class SpeedFormatter<T, R> implements Func1<T, R> {
    /**
     * The panel that supplies the monitor and holds the rates and texts this class reads and
     * overwrites on each call.
     */
    final WifiStatusPanel owner;

    public final ArrayList<String> computeSpeeds(long times) {
        ArrayList<String> texts = new ArrayList<>();
        float fl1 = owner.getSpeedMonitor().getRxBytes();
        float fl2 = owner.getSpeedMonitor().getTxBytes();
        float fl3 = owner.getSpeedMonitor().getRxBytesEthernet();
        float fl4 = owner.getSpeedMonitor().getTxBytesEthernet();
        // Readings of -1 or 0 are skipped, which leaves that text and its stored rate as they were
        // on the previous call.
        if (fl2 != -1.0f && fl2 != 0.0f) {
            // A reading equal to the stored rate means no bytes moved since the last stored
            // reading, shown as 0KB/s; the stored rate stays the same.
            if (owner.getRateTwo() == fl2) {
                owner.setSignalText("0KB/s");
            } else {
                // Worked example: a stored rate of 1,000,000 and a new reading of 3,621,440 give
                // 2,621,440 / 1024 = 2560 KB. That is at least 1024, so the text becomes 2.50MB/s.
                float kbps = (fl2 - owner.getRateTwo()) / 1024;
                if (kbps >= 1024) {
                    WifiStatusPanel panel = this.owner;
                    StringCompanionObject companion = StringCompanionObject.INSTANCE;
                    Object value = kbps / 1024;
                    Object[] args = new Object[]{value};
                    // String.format uses the default locale, so the decimal separator follows the
                    // device's locale settings.
                    String formatted = String.format("%.2f", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "java.lang.String.format(format, *args)");
                    panel.setSignalText(formatted + "MB/s");
                } else {
                    // Below 1024 KB the int cast truncates toward zero, so 1023.9 KB shows as
                    // 1023KB/s.
                    owner.setSignalText(String.valueOf((int) kbps) + "KB/s");
                }
                // The reading is stored as a long, dropping any fraction, and becomes the baseline
                // for the next call.
                owner.setRateTwo((long) fl2);
            }
        }
        // Received bytes go through the same steps, feeding the status text and
        // getRateOne/setRateOne.
        if (fl1 != -1.0f && fl1 != 0.0f) {
            if (owner.getRateOne() == fl1) {
                owner.setStatusText("0KB/s");
            } else {
                float kbps = (fl1 - owner.getRateOne()) / 1024;
                if (kbps >= 1024) {
                    WifiStatusPanel panel = this.owner;
                    StringCompanionObject companion = StringCompanionObject.INSTANCE;
                    Object[] args = new Object[]{kbps / 1024};
                    String formatted = String.format("%.2f", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "java.lang.String.format(format, *args)");
                    panel.setStatusText(formatted + "MB/s");
                } else {
                    owner.setStatusText(String.valueOf((int) kbps) + "KB/s");
                }
                owner.setRateOne((long) fl1);
            }
        }
        // Ethernet received bytes feed the wifi text and the third stored rate.
        if (fl3 != -1.0f && fl3 != 0.0f) {
            if (owner.getRateThree() == fl3) {
                owner.setWifiText("0KB/s");
            } else {
                float kbps = (fl3 - owner.getRateThree()) / 1024;
                if (kbps >= 1024) {
                    WifiStatusPanel panel = this.owner;
                    StringCompanionObject companion = StringCompanionObject.INSTANCE;
                    Object[] args = new Object[]{kbps / 1024};
                    String formatted = String.format("%.2f", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "java.lang.String.format(format, *args)");
                    panel.setWifiText(formatted + "MB/s");
                } else {
                    owner.setWifiText(String.valueOf((int) kbps) + "KB/s");
                }
                owner.setRateThree((long) fl3);
            }
        }
        // A fourth reading of -1 or 0 leaves the mobile text unchanged and returns early with the
        // same four entries.
        if (fl4 == -1.0f || fl4 == 0.0f) {
            texts.add(owner.getStatusText());
            texts.add(owner.getSignalText());
            texts.add(owner.getMobileText());
            texts.add(owner.getWifiText());
            return texts;
        }
        // Ethernet transmitted bytes feed the mobile text and the fourth stored rate.
        if (owner.getRateFour() == fl4) {
            owner.setMobileText("0KB/s");
        } else {
            float kbps = (fl4 - owner.getRateFour()) / 1024;
            if (kbps >= 1024) {
                WifiStatusPanel panel = this.owner;
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                Object[] args = new Object[]{kbps / 1024};
                String formatted = String.format("%.2f", Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "java.lang.String.format(format, *args)");
                panel.setMobileText(formatted + "MB/s");
            } else {
                owner.setMobileText(String.valueOf((int) kbps) + "KB/s");
            }
            owner.setRateFour((long) fl4);
        }
        texts.add(this.owner.getStatusText());
        texts.add(this.owner.getSignalText());
        texts.add(this.owner.getMobileText());
        texts.add(this.owner.getWifiText());
        return texts;
    }

    /**
     * Rx entry point: the emitted value must be a Number, whose long value is passed on; the
     * returned list becomes the next item downstream.
     */
    @Override
    public Object call(Object value) {
        return computeSpeeds(((Number) value).longValue());
    }

    SpeedFormatter(WifiStatusPanel panel) {
        owner = panel;
    }
}
