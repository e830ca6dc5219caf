// Stand-in for the host's plugin interface.
package org.zeroturnaround.javarebel;

public interface Plugin {

	void preinit();

	boolean checkDependencies(ClassLoader cl, ClassResourceSource crs);
}
