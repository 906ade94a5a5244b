/*
 * Abstract base that adds nothing to LoadingActivity beyond a public no-argument constructor.
 */
package app.raldalix;

import app.loading.LoadingActivity;

public abstract class BaseBinding extends LoadingActivity {

    public BaseBinding() {
    }

}
