package call;

import java.util.concurrent.CompletableFuture;

/**
 * The body of an answer that is still to come, completed by a Callback.
 */
public class ResponseFuture extends CompletableFuture<Object> {
}
