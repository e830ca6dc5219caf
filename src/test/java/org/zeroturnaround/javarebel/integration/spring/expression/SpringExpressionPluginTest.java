/*
 * Checks that run reports greeting depending on name, and that the plugin declines when every
 * class lookup gives null.
 */
package org.zeroturnaround.javarebel.integration.spring.expression;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpringExpressionPluginTest {

	@Test
	public void recordsBeanReferencesWhereSpelIsPresent() {
		assertEquals("[name]", Example.run());
		assertFalse(new SpringExpressionPlugin().checkDependencies(null, name -> null));
	}
}
