package reflection;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Holds the one accessor chosen at class load: a Java major version below 9 selects the pre-Java-9
 * accessor, and any other value selects the modern one.
 */
public abstract class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = JavaVersion.getMajorJavaVersion() < 9 ? new PreJava9ReflectionAccessor() : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
