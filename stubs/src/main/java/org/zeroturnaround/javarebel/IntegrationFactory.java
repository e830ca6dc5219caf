// Stand-in for the host's holder of its integration.
package org.zeroturnaround.javarebel;

public class IntegrationFactory {

	public static Integration getInstance() {
		return new Integration();
	}
}
