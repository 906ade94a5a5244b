/*
 * Concrete IntentResolverBase created from a Context and a data class, which the base build method
 * reads. Its resolver, intent and lookup-string hooks each return null.
 */
package app.model;

import android.content.Context;
import android.content.Intent;

import app.oaid.IdInterfaceConverter;

public final class ContextClassResolver extends IntentResolverBase {

    public ContextClassResolver(Context context, Class<?> dataClass) {
        super(context, dataClass);
    }

    @Override
    public IdInterfaceConverter createResolver() {
        return null;
    }

    @Override
    public Intent createIntent(Context context) {
        return null;
    }

    @Override
    public String getLookupString() {
        return null;
    }

}
