/*
 * Builds one static ClassList during class initialization, adding seventeen classes in a fixed
 * order: the abstract model bases plus Charsets and AvatarClickListener.
 */
package model;

import app.util9.ClassList;

public abstract class RegisteredTypes {
    /**
     * Complete as soon as RegisteredTypes is loaded, because the static block below fills it.
     */
    public static final ClassList types = new ClassList();

    static {
        types.add(ProcessorBase.class);
        types.add(DecoderBase.class);
        types.add(TranscoderBase.class);
        types.add(Charsets.class);
        types.add(TargetBase.class);
        types.add(ConfigBase.class);
        types.add(FetcherBase.class);
        types.add(LoaderBase.class);
        types.add(AssetBase.class);
        types.add(ModelKeyBase.class);
        types.add(EncoderBase.class);
        types.add(AvatarClickListener.class);
        types.add(RequestBase.class);
        types.add(PoolBase.class);
        types.add(ResourceBase.class);
        types.add(ModelBase.class);
        types.add(CacheBase.class);
    }
}
