package extractor;

/** Receives what a stream reader extracts; readers are handed one when they start. */
public interface OutputSink {
}
