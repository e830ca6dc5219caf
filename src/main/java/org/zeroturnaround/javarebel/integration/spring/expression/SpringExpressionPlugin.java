/*
 * Instruments Spring's SpEL property-or-field reference node so that names it evaluates can be
 * registered as dependencies of the active bean. checkDependencies enables the plugin only when
 * that Spring class can be found as a resource. preinit then attaches the bytecode processor
 * through this plugin's own class loader.
 */
package org.zeroturnaround.javarebel.integration.spring.expression;

import org.zeroturnaround.javarebel.ClassResourceSource;
import org.zeroturnaround.javarebel.Integration;
import org.zeroturnaround.javarebel.IntegrationFactory;
import org.zeroturnaround.javarebel.Plugin;
import org.zeroturnaround.javarebel.integration.spring.expression.cbp.PropertyOrFieldReferenceCBP;

/**
 * Integration with springframework.expression, making tracking bean references in SpEL expressions.
 */
public class SpringExpressionPlugin implements Plugin {

	public void preinit() {
		Integration integration = IntegrationFactory.getInstance();
		ClassLoader cl = SpringExpressionPlugin.class.getClassLoader();
		// The processor is registered by class name, so it applies when that class is loaded
		// rather than changing it now.
		integration.addIntegrationProcessor(cl, "org.springframework.expression.spel.ast.PropertyOrFieldReference", new PropertyOrFieldReferenceCBP());
	}

	public boolean checkDependencies(ClassLoader cl, ClassResourceSource crs) {
		return crs.getClassResource("org.springframework.expression.spel.ast.PropertyOrFieldReference") != null;
	}

	public String getId() {
		return "spring_plugin";
	}

	public String getName() {
		return "Spring Expression Plugin";
	}

	public String getDescription() {
		// Description, author and website are all left null.
		return null;
	}

	public String getAuthor() {
		return null;
	}

	public String getWebsite() {
		return null;
	}
}
