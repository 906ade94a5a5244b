package app.search;

import app.loading.RetryableHost;

/**
 * Adds nothing to RetryableHost. Implementers take on only its contract.
 */
public interface DataBindingComponent2 extends RetryableHost {
}
