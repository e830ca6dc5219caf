/*
 * Rewrites PropertyOrFieldReference so that getValueInternal first registers the referenced name
 * as a dependency of the active bean. This happens only when the root context object is a
 * BeanExpressionContext whose factory is a JrDefaultListableBeanFactory. Classes without a
 * nullSafe field, or pools that cannot see BeanExpressionContext, are left unchanged. The caching
 * policy keys on that same visibility check, so cached output is not reused across pools that
 * differ in it.
 */
package org.zeroturnaround.javarebel.integration.spring.expression.cbp;

import org.zeroturnaround.bundled.javassist.ClassPool;
import org.zeroturnaround.bundled.javassist.CtClass;
import org.zeroturnaround.bundled.javassist.CtMethod;
import org.zeroturnaround.javarebel.integration.support.CacheAwareJavassistClassBytecodeProcessor;
import org.zeroturnaround.javarebel.integration.util.JavassistUtil;

public class PropertyOrFieldReferenceCBP extends CacheAwareJavassistClassBytecodeProcessor {

	@Override
	public void process(ClassPool cp, ClassLoader classLoader, CtClass ctClass) throws Exception {
		// applying only when the class has the nullSafe field
		if (!JavassistUtil.hasDeclaredField(ctClass, "nullSafe")) {
			return;
		}
		// The injected source names BeanExpressionContext, so it would not compile in a pool where
		// that class cannot be resolved.
		if(!JavassistUtil.hasClass(cp, "org.springframework.beans.factory.config.BeanExpressionContext")) {
			return;
		}
		
		// These imports let the injected source use short type names.
		cp.importPackage("org.springframework.beans");
		cp.importPackage("org.springframework.beans.factory.config");
		cp.importPackage("org.zeroturnaround.javarebel");
		CtMethod m = ctClass.getDeclaredMethod("getValueInternal");
		StringBuilder builder = new StringBuilder();
		builder.append("Object context = state.getRootContextObject().getValue();");
		builder.append("if (context instanceof BeanExpressionContext) {");
		builder.append("  ConfigurableBeanFactory factory = ((BeanExpressionContext) context).getBeanFactory();");
		builder.append("  if (factory instanceof JrDefaultListableBeanFactory) {");
		// this.name is the reference's own name field, which is registered as the dependency.
		builder.append("    ((JrDefaultListableBeanFactory) factory).getReloader().getExpressionDependencyRegistry().registerBeanNameAsDependencyToActiveBean(this.name);");
		builder.append("  }");
		builder.append("}");
		// insertBefore runs before the original body, and any other context leaves the original
		// behaviour unchanged.
		m.insertBefore(builder.toString());
	}

	@Override
	protected CachingPolicy getCachingPolicy(ClassPool cp, ClassLoader cl) {
		return CachingPolicy.keyOnFlags(JavassistUtil.hasClass(cp, "org.springframework.beans.factory.config.BeanExpressionContext"));
	}

}
