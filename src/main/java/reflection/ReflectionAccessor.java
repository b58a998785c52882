package reflection;

import com.google.gson.internal.k_2;

import java.lang.reflect.AccessibleObject;

/**
 * Holds the one accessor chosen at class load: k_2.a below 9 selects the pre-Java-9 accessor, and
 * any other value selects the modern one.
 */
public abstract class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = k_2.a < 9 ? new PreJava9ReflectionAccessor() : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
