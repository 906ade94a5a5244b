package androidx.databinding;

import android.util.Log;

/**
 * Stand-in for the root mapper that the data-binding build plugin generates for the app
 * (androidx.databinding.DataBinderMapperImpl), which no build step makes here. It adds the mapper
 * of the manifest's own package (main) and the module mappers that no other mapper lists among its
 * dependencies (home, player, search and MoreFragment's ui.binding); through their collectDependencies() these bring in all
 * the others. They are loaded by name so that the
 * runtime builds while a module is still left out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] ROOT_MAPPERS = {
        "com.jaldavan.main.DataBinderMapperImpl",
        "com.jaldavan.home.DataBinderMapperImpl",
        "com.jaldavan.player.DataBinderMapperImpl",
        "com.jaldavan.search.DataBinderMapperImpl",
        "ui.binding.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : ROOT_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.w("DataBinding", "mapper " + name + " not available", e);
            }
        }
    }
}
