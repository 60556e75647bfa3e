package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.concurrent.Callable;

public final class AudioStateCallable implements Callable {
    public final gw1 owner;

    public AudioStateCallable(gw1 owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        AudioManager audioManager = (AudioManager) this.owner.b.getSystemService(Context.AUDIO_SERVICE);
        return new dw1(audioManager.getMode(),audioManager.isMusicActive(),audioManager.isSpeakerphoneOn(),audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),audioManager.getRingerMode(),audioManager.getStreamVolume(AudioManager.STREAM_RING),hq.B.h.a(), hq.B.h.b());
    }
}
