/*
 * Lists the fully qualified names of classes that sit directly in a package, gathered from every
 * class-path root that contains the package's directory, whether a plain directory or a jar.
 * Subpackages are never included, and a name found under two roots appears once because the names
 * are collected in a HashSet, which also means the result has no order.
 */
package host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter lists the classes of a package from the app's dex
 * files, which a JVM doesn't have; here the same list comes from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    /**
     * Robolectric calls this in place of ClassUtils' own method; the context is not used.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        // A package can be split across several roots, such as compiled test classes and
        // dependency jars, so every matching resource is visited.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                // listFiles returns null if the path can't be listed, which is treated as an empty
                // directory.
                File[] files = new File(root.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    String name = file.getName();
                    // Strips the six characters of ".class", so "Foo.class" becomes "Foo";
                    // subdirectories don't end in ".class" and are skipped.
                    if (name.endsWith(".class")) names.add(packageName + "." + name.substring(0, name.length() - 6));
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // Keeps only entries with no further slash after the package path: for path
                    // a/b, a/b/C.class is kept and a/b/c/D.class is not.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
