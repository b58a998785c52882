package reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on a module may refuse access; gson's helper then throws a JsonIOException that names the member.
 */
public final class ModernReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        ReflectionHelper.makeAccessible(accessibleObject);
    }
}
