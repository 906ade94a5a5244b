/*
 * Reflection helpers that reduce a java.lang.reflect Type to a Class or a component type, plus a
 * null guard and a silent close. getTypeArgument picks one type argument and hands type-variable
 * arguments to getRawClass, getType dispatches parameterized types to getTypeArgument, and getType
 * and getRawClass both recurse into the first bound of a type variable.
 */
package app.adapter2;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class CommonUtils {

    /**
     * 获取参数化类型中下标为index的类型参数。
     * 若该参数本身是参数化类型，返回其原始类型；若是泛型数组，返回其元素类型；
     * 若是类型变量，返回其第一个上界对应的Class。
     *
     * @param index 类型参数的下标
     * @param type  参数化类型
     */
    public static Type getTypeArgument(int index, ParameterizedType type) {
        // 获取index下标的真实type
        Type argument = type.getActualTypeArguments()[index];
        // The index must be below the number of type arguments, or the array access throws.
        // Example: for Map<String, List<Integer>> with index 1 the argument is List<Integer>, so
        // List.class is returned.
        if (argument instanceof ParameterizedType) {
            ParameterizedType realType = (ParameterizedType) argument;
            return realType.getRawType();
        } else {
            if (argument instanceof GenericArrayType) {
                return ((GenericArrayType) argument).getGenericComponentType();
            } else if (argument instanceof TypeVariable) {
                // getRawClass on a parameterized bound yields that bound's first type argument, so
                // T extends Comparable<String> gives String.class.
                return getRawClass(((TypeVariable) argument).getBounds()[0]);
            } else {
                return argument;
            }
        }
    }

    /**
     * 取得type的第一个类型参数对应的Class；type不是参数化类型时按其本身（或类型变量的上界）处理。
     *
     * @param type
     * @return
     */
    public static Class getRawClass(Type type) {
        if (type instanceof ParameterizedType) {
            // Unlike getTypeArgument, this reads the first type argument instead of the type's own
            // raw type: List<String> gives String.class and List<Map<K,V>> gives Map.class.
            Type rawType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (rawType instanceof ParameterizedType) {
                return (Class) ((ParameterizedType) rawType).getRawType();
            } else if (rawType instanceof GenericArrayType) {
                return (Class) ((GenericArrayType) rawType).getGenericComponentType();
            } else if (rawType instanceof TypeVariable) {
                return getRawClass(((TypeVariable) rawType).getBounds()[0]);
            }
            // A wildcard argument such as ? extends Number is not a Class, so this cast throws
            // ClassCastException.
            return (Class) rawType;
        } else if (type instanceof TypeVariable) {
            return getRawClass(((TypeVariable) type).getBounds()[0]);
        }
        return (Class) type;
    }

    /**
     * 获取type中下标为index的类型参数；类型变量取其第一个上界的第0个类型参数，其他类型原样返回。
     */
    public static Type getType(Type type, int index) {
        if (type instanceof ParameterizedType) {
            return getTypeArgument(index, (ParameterizedType) type);
        } else if (type instanceof TypeVariable) {
            return getType(((TypeVariable) type).getBounds()[0], 0);
        } else {
            return type;
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * A null closeable is ignored and an IOException from close is swallowed; unchecked exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }
}
