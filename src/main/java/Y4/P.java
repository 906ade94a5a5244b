package Y4;

import com.google.common.base.Supplier;

/** Hands out a value on each get(), under its short name; Guava's Supplier. */
public interface P extends Supplier<Object> {
}
