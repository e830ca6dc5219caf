// Stand-in for the host's Javassist processor base; it keeps no bytecode cache.
package org.zeroturnaround.javarebel.integration.support;

import java.io.ByteArrayInputStream;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.LoaderClassPath;

public abstract class CacheAwareJavassistClassBytecodeProcessor {

	public byte[] process(ClassLoader cl, byte[] bytecode) throws Exception {
		ClassPool cp = new ClassPool(true);
		cp.appendClassPath(new LoaderClassPath(cl));
		CtClass ctClass = cp.makeClass(new ByteArrayInputStream(bytecode));
		process(cp, cl, ctClass);
		return ctClass.toBytecode();
	}

	public abstract void process(ClassPool cp, ClassLoader cl, CtClass ctClass) throws Exception;

	protected abstract CachingPolicy getCachingPolicy(ClassPool cp, ClassLoader cl);

	public static class CachingPolicy {

		public static CachingPolicy keyOnFlags(boolean... flags) {
			return new CachingPolicy();
		}
	}
}
