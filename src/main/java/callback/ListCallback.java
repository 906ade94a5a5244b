/*
 * Callback interface that receives a finished list of items, without an element type.
 */
package callback;

import java.util.ArrayList;

public interface ListCallback {
    void onResult(ArrayList items);
}
