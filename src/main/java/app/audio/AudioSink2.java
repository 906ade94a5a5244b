package app.audio;

import android.os.ConditionVariable;

/**
 * The audio output's state shared with its release thread: releaseCondition opens once a released
 * track has been flushed and freed, so a new track may be made.
 */
public class AudioSink2 {
    public final ConditionVariable releaseCondition = new ConditionVariable(true);
}
