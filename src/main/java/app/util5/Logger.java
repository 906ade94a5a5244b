package app.util5;

/**
 * The ad SDK's log, under the name its device-id code uses: log(text, level) is util.log.Logger2's,
 * which maps 'e', 'w', 'd' and 'i' to the log levels and anything else to verbose.
 */
public abstract class Logger extends util.log.Logger2 {
}
