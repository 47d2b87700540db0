/*
 * Applies user drags on a seek bar to one audio stream's volume. It then snaps the bar to the
 * volume the system actually set and keeps that value in progress. Programmatic progress changes
 * are ignored.
 */
package cn.belreren.lm.activity;

import android.media.AudioManager;
import android.widget.SeekBar;


public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioManager audioManager;
    int progress;

    VolumeSeekBarListener(AudioManager audioManager, int volume) {
        this.audioManager = audioManager;
        this.progress = volume;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Any callback that setProgress triggers here arrives with fromUser false, so this guard
        // keeps the listener from looping.
        if (z) {
            this.audioManager.setStreamVolume(3, i, 0);
            this.progress = this.audioManager.getStreamVolume(3);
            seekBar.setProgress(this.progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
