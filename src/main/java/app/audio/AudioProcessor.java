package app.audio;

/**
 * The app's audio processors are ExoPlayer's: this names ExoPlayer's AudioProcessor in the app's
 * audio package, so its processors reach its AudioFormat, EMPTY_BUFFER and
 * UnhandledAudioFormatException by their short names and plug into ExoPlayer's audio sink.
 */
public interface AudioProcessor extends com.google.android.exoplayer2.audio.AudioProcessor {
}
