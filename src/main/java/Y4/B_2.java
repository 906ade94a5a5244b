package Y4;

import com.google.common.base.Predicate;

/** A yes/no test on a value, under its short name; Guava's Predicate. */
public interface B_2 extends Predicate<Object> {
}
