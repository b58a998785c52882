package reflection;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9 there are no modules, so setAccessible alone opens any member.
 */
public final class PreJava9ReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
