/*
 * Loads a class by name through the class loader of a given class, returning null when the class
 * is not found. When that loader is null, Class.forName runs inside AccessController.doPrivileged,
 * and any exception there also yields null.
 */
package app.util;

import java.security.AccessController;
import java.security.PrivilegedAction;

public abstract class ClassLoaders {
    public static Class findClass(Class clazz /* for get original class loader */, final String sClassName) {
        try {
            // Can normally find the class
            ClassLoader classLoader = clazz.getClassLoader();
            // A null loader means clazz was loaded by the bootstrap class loader.
            if (classLoader != null) {
                return classLoader.loadClass(sClassName);
            } else {
                return (Class) AccessController.doPrivileged(new PrivilegedAction() {

                    @Override
                    public Object run() {
                        try {
                            return Class.forName(sClassName);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                });
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
