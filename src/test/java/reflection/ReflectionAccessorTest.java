/*
 * Checks that the shared accessor on this JVM is the modern one, and that it opens private members
 * of class-path classes but not of JDK modules.
 */
package reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonIOException;
import com.google.gson.internal.JavaVersion;

import java.lang.reflect.Method;

import org.junit.Test;

public class ReflectionAccessorTest {
    @Test
    public void modernAccessorOpensClassPathMembersOnly() throws Exception {
        // The tests run on Java 17.
        assertTrue(ReflectionAccessor.INSTANCE instanceof ModernReflectionAccessor);
        Method parse = JavaVersion.class.getDeclaredMethod("getMajorJavaVersion", String.class);
        ReflectionAccessor.INSTANCE.makeAccessible(parse);
        // The private static parser is invoked with a null receiver; "1.8.0_45" gives major
        // version 8.
        assertEquals(8, parse.invoke(null, "1.8.0_45"));
        // String's value field lies in java.base, so making it accessible fails with
        // JsonIOException.
        assertThrows(JsonIOException.class,
                () -> ReflectionAccessor.INSTANCE.makeAccessible(String.class.getDeclaredField("value")));
    }
}
