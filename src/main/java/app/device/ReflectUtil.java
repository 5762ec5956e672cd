/*
 * Reaches non-public members by name through reflection, lifting access checks with setAccessible;
 * a member that is not found ends in NoSuchMethodException or NoSuchFieldException.
 */
package app.device;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection on framework internals (ActivityThread). Failures are thrown to the caller.
 */
public class ReflectUtil {

    /**
     * Calls the static method of that name whose parameter count matches args (null: none).
     */
    public static Object invokeStaticMethod(String className, String methodName, Object... args)
            throws Exception {
        Class<?> cls = Class.forName(className);
        // Methods are matched by name and parameter count only, not by types, so among overloads
        // with equal counts the first one getDeclaredMethods lists is called, and that order is
        // unspecified.
        int count = args == null ? 0 : args.length;
        // Only methods declared by the class itself are searched, not inherited ones.
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                method.setAccessible(true);
                // A null args array counts as no arguments; an exception thrown by the method
                // arrives wrapped in InvocationTargetException.
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }

    /**
     * Reads the field of that name declared by the object's class or one of its superclasses.
     */
    public static Object getFieldValue(Object target, String fieldName) throws Exception {
        Class<?> cls = target.getClass();
        // Walks up from the runtime class, so a field in a subclass hides a superclass field of
        // the same name; the loop ends after Object.
        while (cls != null) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
