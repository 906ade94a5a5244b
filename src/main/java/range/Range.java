package range;

/** A span of values that a style item covers (see AppRegistry's range constructor). */
public final class Range {
}
