// Stand-in for the host's class resource lookup.
package org.zeroturnaround.javarebel;

public interface ClassResourceSource {

	Object getClassResource(String className);
}
