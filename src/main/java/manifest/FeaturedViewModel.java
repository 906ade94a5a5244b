package manifest;

import java.util.List;

/** A parsed source that can be narrowed to some of its streams. */
public interface FeaturedViewModel {

    /** A copy holding only the streams named by keys. */
    Object copy(List keys);
}
