/*
 * Calls a method on an object by name and argument count through reflection. Private methods can
 * be reached, and failures are turned into unchecked exceptions.
 */
package com.n22.android.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射调用
 */
public class ReflectUtil {

	/**
	 * 调用owner类中声明的方法（私有方法也可），按方法名和参数个数查找。
	 * 找不到方法时抛出IllegalArgumentException；方法自身抛出的异常包在RuntimeException中抛出。
	 */
	public static Object invokeMethod(Object owner, String methodName, Object... args) {
		// getDeclaredMethods sees the class's own private methods but no inherited ones. The first
		// method with a matching name and count wins, and the order among overloads with the same
		// count is unspecified.
		for (Method method : owner.getClass().getDeclaredMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
				// Needed because the plugin actions are private.
				method.setAccessible(true);
				try {
					// An argument of the wrong type makes invoke throw IllegalArgumentException,
					// which leaves this method uncaught and which MAPlugin turns into false.
					return method.invoke(owner, args);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				} catch (InvocationTargetException e) {
					// Unwrapped so the action's own exception becomes the cause. A
					// RuntimeException is not a ReflectiveOperationException, so MAPlugin.execute
					// does not catch it.
					throw new RuntimeException(e.getCause());
				}
			}
		}
		throw new IllegalArgumentException("no method " + methodName);
	}
}
