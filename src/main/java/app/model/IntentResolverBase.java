/*
 * Base serving two roles, chosen by constructor. As a ProviderSource, it gets an Intent from
 * createIntent and runs a ProxyRequest with createResolver's converter. It wraps a non-empty
 * String result in a CallbackHolder, and it checks availability through a UserHistoryBinding
 * helper. As a ModelLoaderFactory, it builds a MediaStoreUriLoader from the File and Uri loaders
 * registered for a data class. The untyped context and helper fields hold different types per
 * constructor, so each method expects what its matching constructor stored.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import app.core.AppHelper;
import app.loader.LoaderRequest;
import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.oaid.IdInterfaceConverter;
import app.oaid.ProviderSource;
import app.oaid.UserHistoryBinding;
import app.proxy.ProxyRequest;
import transform.TransformHolder;
import ui.widget.CallbackHolder;

import java.io.File;

public abstract class IntentResolverBase implements ModelLoaderFactory, ProviderSource {

    /**
     * context holds a String, TransformHolder or Context; helper holds a UserHistoryBinding,
     * AppHelper or Class, depending on the constructor.
     */
    public final Object context, helper;

    public IntentResolverBase(String s) {
        super();
        this.helper = new UserHistoryBinding(this);
        this.context = s;
    }

    public abstract IdInterfaceConverter createResolver();

    public abstract Intent createIntent(Context context);

    @Override
    public CallbackHolder fetch(Context context) {
        Intent intent = createIntent(context);
        IdInterfaceConverter impl = createResolver();
        String result = (String) new ProxyRequest(context, intent, impl).execute();

        // A null or empty result yields null rather than an empty holder.
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            CallbackHolder holder = new CallbackHolder();
            holder.target = result;
            return holder;
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            // Requires the String constructor, the only one that stores a UserHistoryBinding as
            // helper.
            Boolean isAvailable = (Boolean) ((UserHistoryBinding) helper).check(context);
            return isAvailable;
        }
    }

    public abstract String getLookupString() throws FormatException, NotFoundException;

    public IntentResolverBase(TransformHolder h) {
        context = h;
        helper = new AppHelper(h);
    }

    @Override
    public ModelLoader build(LoaderRequest factories) {
        // helper must be the data Class stored by the Context constructor; the same class keys
        // both lookups and goes to the loader.
        ModelLoader fileLoader = factories.get(File.class, ((Class<?>) helper));
        ModelLoader uriLoader = factories.get(Uri.class, (Class<?>) helper);
        return new MediaStoreUriLoader(((Context) context), fileLoader, uriLoader, (Class<?>) helper);
    }

    public IntentResolverBase(Context context, Class<?> dataClass) {
        this.context = context;
        this.helper = dataClass;
    }

}
