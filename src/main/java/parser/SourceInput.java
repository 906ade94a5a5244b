package parser;

/** The data a SourceParser reads a source from. */
public interface SourceInput {
}
