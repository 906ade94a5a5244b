/*
 * Plays a short beep for the scanner activity when preferences and ringer mode allow it.
 * refreshPrefs reads the settings and lazily builds a prepared MediaPlayer from a raw resource.
 * close releases that player, and the error listener either finishes the activity or rebuilds the
 * player by calling close and then refreshPrefs. Every method that touches mediaPlayer is
 * synchronized on this instance.
 */
package qrcode.scanner.beep;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;

import com.example.qrcode.ScannerActivity;

import java.io.Closeable;
import java.io.IOException;

public final class BeepManager implements MediaPlayer.OnErrorListener, Closeable {

    private static final String TAG = "a";

    private static final float BEEP_VOLUME = 0.10f;

    public boolean playBeep;
    public boolean vibrate;
    public MediaPlayer mediaPlayer;
    public final ScannerActivity activity;

    public BeepManager(ScannerActivity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
        refreshPrefs();
    }

    public final synchronized void refreshPrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
        this.playBeep = prefs.getBoolean("beep_play", true);
        // Any ringer mode other than 2 counts as silent and turns the beep off, even when the
        // preference is on.
        boolean silentMode = ((AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() != 2;
        this.playBeep = this.playBeep && !silentMode;

        this.vibrate = prefs.getBoolean("beep_vibrate", false);
        // A player is built only once and later calls keep it; if building fails it stays null and
        // the next call tries again.
        if (this.playBeep && this.mediaPlayer == null) {
            this.activity.setVolumeControlStream(3);
            this.mediaPlayer = buildMediaPlayer(this.activity);
        }
    }

    public final MediaPlayer buildMediaPlayer(ScannerActivity activity) {
        MediaPlayer mediaPlayer = new MediaPlayer();

        // try-with-resources closes the descriptor once setDataSource has taken it.
        try (AssetFileDescriptor resource = activity.getResources().openRawResourceFd(2131886080)) {
            mediaPlayer.setDataSource(
                    resource.getFileDescriptor(),
                    resource.getStartOffset(),
                    resource.getLength()
            );
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(3);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);

            // The player is prepared synchronously, so a returned player is ready to start.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException e) {
            Log.w(TAG, e);

            mediaPlayer.release();
            return null;
        }
    }

    @Override
    public synchronized void close() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // Error code 100 finishes the activity; any other error rebuilds the player from scratch.
        if (what == 100) {
            this.activity.finish();
        } else {
            close();
            refreshPrefs();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true;
    }
}
