package cn.belreren.lm.activity;

import android.media.AudioManager;
import android.widget.SeekBar;

import kotlin.jvm.internal.Ref;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioManager audioManager;
    final Ref.IntRef progress;

    VolumeSeekBarListener(AudioManager audioManager, Ref.IntRef volume) {
        this.audioManager = audioManager;
        this.progress = volume;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (z) {
            this.audioManager.setStreamVolume(3, i, 0);
            this.progress.element = this.audioManager.getStreamVolume(3);
            seekBar.setProgress(this.progress.element);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
