/*
 * Reads a field reflectively and returns null on any failure, which callers cannot tell apart from
 * a field that really holds null.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

/**
 * 反射工具类
 */
public class ReflectionUtils {

    /**
     * 通过反射获取字段值
     *
     * @param instance  对象实例
     * @param fieldType 声明该字段的类
     * @param fieldName 字段名称
     * @return 字段值，失败返回null
     */
    public static Object getFieldValue(Object instance, Class<?> fieldType, String fieldName) {
        long __t = System.currentTimeMillis();
        if (fieldType == null) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001317186L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            // getDeclaredField looks only at fieldType itself, so an inherited field needs its
            // declaring class; setAccessible lets private fields be read.
            Field field = fieldType.getDeclaredField(fieldName);
            field.setAccessible(true);
            // For a static field the instance is ignored and may be null; a missing field, a wrong
            // instance type or any other Throwable lands in the catch and yields null.
            Object result = field.get(instance);
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001317186L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable e) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001317186L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
