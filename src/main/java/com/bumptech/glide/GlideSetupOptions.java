package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Options gathered while setting Glide up, keyed by the class they apply to. */
public final class GlideSetupOptions {
    public final Map a = new HashMap();
}
