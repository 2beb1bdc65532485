// Replacement for the Firebase Realtime Database client (firebase-database is not served here):
// turns tree values into what DataSnapshot.getValue returns. Model classes need a constructor
// without arguments (Kotlin classes whose parameters all have defaults have one); each stored key
// goes to the setter or field of that name, compared without case; keys the class lacks are
// skipped.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ValueMapper {
    private ValueMapper() {
    }

    static Object toPlain(Object value) {
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        long max = -1;
        boolean list = true;
        for (Object key : map.keySet()) {
            Long index = LocalTree.asIndex((String) key);
            if (index == null || index < 0) {
                list = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (list && max < 2L * map.size()) {
            List<Object> out = new ArrayList<>();
            for (long i = 0; i <= max; i++) out.add(toPlain(map.get(String.valueOf(i))));
            return out;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) convert(value, (Type) type);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return toPlain(value);
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw fail(value, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw fail(value, raw);
        }
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) {
            if (!(value instanceof Number)) throw fail(value, raw);
            Number n = (Number) value;
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Integer.class || raw == int.class) {
                if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 32-bit integer range: " + n);
                }
                return n.intValue();
            }
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
            if (raw == Byte.class || raw == byte.class) return n.byteValue();
            throw fail(value, raw);
        }
        if (raw.isEnum()) {
            if (!(value instanceof String)) throw fail(value, raw);
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value \"" + value + "\"");
        }
        Type itemType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[((ParameterizedType) type).getActualTypeArguments().length - 1]
                : Object.class;
        if (List.class.isAssignableFrom(raw) || raw == java.util.Collection.class) {
            Object plain = toPlain(value);
            if (!(plain instanceof List)) throw fail(value, raw);
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) plain) out.add(convert(normalizeBack(item), itemType));
            return out;
        }
        if (!(value instanceof Map)) throw fail(value, raw);
        Map<?, ?> map = (Map<?, ?>) value;
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), convert(e.getValue(), itemType));
            return out;
        }
        return toBean(map, raw);
    }

    /** Items of a list made by toPlain go back to the tree's form before they are converted. */
    private static Object normalizeBack(Object item) {
        return LocalTree.normalize(item);
    }

    private static Object toBean(Map<?, ?> map, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + raw.getName(), e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String key = (String) e.getKey();
            try {
                Method setter = findSetter(raw, key);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(raw, key);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(e.getValue(), field.getGenericType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set " + key + " on " + raw.getName(), ex);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> raw, String key) {
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                        && m.getName().equalsIgnoreCase("set" + key)) {
                    return m;
                }
            }
        }
        return null;
    }

    private static Field findField(Class<?> raw, String key) {
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && f.getName().equalsIgnoreCase(key)) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static DatabaseException fail(Object value, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName());
    }
}
