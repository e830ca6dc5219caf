// Stand-in for the host's Javassist helpers.
package org.zeroturnaround.javarebel.integration.util;

import java.util.Arrays;
import javassist.ClassPool;
import javassist.CtClass;

public class JavassistUtil {

	public static boolean hasDeclaredField(CtClass ctClass, String name) {
		return Arrays.stream(ctClass.getDeclaredFields()).anyMatch(field -> field.getName().equals(name));
	}

	public static boolean hasClass(ClassPool cp, String className) {
		return cp.find(className) != null;
	}
}
