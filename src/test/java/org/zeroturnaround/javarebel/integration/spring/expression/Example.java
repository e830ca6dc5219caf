/*
 * Mimics the host's steps for the expression plugin: preinit runs only when checkDependencies
 * accepts a lookup over this class loader. Next comes a plain context, and run returns, as text,
 * the beans the factory recorded for greeting.
 */
package org.zeroturnaround.javarebel.integration.spring.expression;

import java.util.Arrays;
import org.springframework.context.support.GenericApplicationContext;
import org.zeroturnaround.javarebel.JrDefaultListableBeanFactory;

/** Does the host's part, then starts a context whose bean reads another. */
public class Example {

	public static void main(String[] args) {
		System.out.println(run());
	}

	public static String run() {
		SpringExpressionPlugin plugin = new SpringExpressionPlugin();
		ClassLoader cl = Example.class.getClassLoader();
		// The lookup turns a class name into its resource path, so a.b.C becomes a/b/C.class, and
		// an absent resource gives null.
		if (plugin.checkDependencies(cl, name -> cl.getResource(name.replace('.', '/') + ".class"))) {
			plugin.preinit();
		}
		JrDefaultListableBeanFactory factory = new JrDefaultListableBeanFactory();
		GenericApplicationContext context = new GenericApplicationContext(factory);
		context.registerBean("name", StringBuilder.class, "world");
		// #{name} is a SpEL template resolved while greeting is being created.
		context.registerBean("greeting", String.class, "#{name}");
		context.refresh();
		return Arrays.toString(factory.getDependenciesForBean("greeting"));
	}
}
