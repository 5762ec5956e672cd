/*
 * Reads Android system properties through a reflected handle to get(String) on
 * android.os.SystemProperties. The handle is resolved once in the static initializer and shared by
 * both get overloads. If the class or method cannot be found, the handle stays null, and reads
 * return "" or the caller's default instead of throwing. The trim helpers normalise the returned
 * values.
 */
package com.wellatro.evvaza.newscontent.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProperties {

  public static final Method getStringProperty;

  /**
   * Tries Class.forName first, then the system class loader, and returns null when neither finds
   * the class. getMethod turns that null into a null handle.
   */
  public static Class<?> getClass(String name) {
    try {
      Class<?> clazz = Class.forName(name);
      if (clazz == null){
        throw new ClassNotFoundException();
      }
      return clazz;
    } catch (ClassNotFoundException e) {
      try {
        return ClassLoader.getSystemClassLoader().loadClass(name);
      } catch (ClassNotFoundException e1) {
        return null;
      }
    }
  }

  /**
   * Any lookup failure, or a null class, yields null rather than an exception.
   */
  public static Method getMethod(Class<?> clazz) {
    if (clazz == null) {
      return null;
    }
    try {
      return clazz.getMethod("get", String.class);
    } catch (Exception ignore) {
      return null;
    }
  }

  public static String trim(String str) {
    return str != null ? str.trim() : null;
  }

  public static String trimToEmpty(String str) {
    return str != null ? str.trim() : "";
  }

  public static String trimToNull(String str) {
    String trim = trim(str);
    // For example, "  " trims to "" and becomes null, while " x " becomes "x".
    return TextUtils.isEmpty(trim) ? null : trim;
  }

  public static String defaultString(String str, String defaultStr) {
    return str == null ? defaultStr : str;
  }

  static {
    // android.os.SystemProperties is hidden, so its get(String) is reached by reflection
    getStringProperty = getMethod(getClass("android.os.SystemProperties"));
  }

  public static String get(String key) {
    if (getStringProperty != null) {
      try {
        Object value = getStringProperty.invoke(null, key);
        // A null result or a failed invoke gives "", so callers never receive null from this
        // overload.
        return value == null ? "" : trimToEmpty(value.toString());
      } catch (Exception ignore) {
        return "";
      }
    } else {
      return "";
    }
  }

  public static String get(String key, String defaultValue) {
    if (getStringProperty != null) {
      try {
        String value = (String) getStringProperty.invoke(null, key);
        // A null or blank value, such as "  ", trims to null, so defaultValue is returned.
        return defaultString(trimToNull(value), defaultValue);
      } catch (Exception ignore) {
        return defaultValue;
      }
    } else {
      return defaultValue;
    }
  }
}
