package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Options gathered while setting Glide up, keyed by the class they apply to. */
public final class f_2 {
    public final Map a = new HashMap();
}
