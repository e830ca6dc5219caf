// Stand-in for the host's reloading bean factory, its own dependency registry.
package org.zeroturnaround.javarebel;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;

public class JrDefaultListableBeanFactory extends DefaultListableBeanFactory {

	private String activeBean;

	public JrDefaultListableBeanFactory getReloader() {
		return this;
	}

	public JrDefaultListableBeanFactory getExpressionDependencyRegistry() {
		return this;
	}

	public void registerBeanNameAsDependencyToActiveBean(String beanName) {
		if (activeBean != null) {
			registerDependentBean(beanName, activeBean);
		}
	}

	@Override
	protected Object createBean(String beanName, RootBeanDefinition mbd, Object[] args) {
		String outer = activeBean;
		activeBean = beanName;
		try {
			return super.createBean(beanName, mbd, args);
		} finally {
			activeBean = outer;
		}
	}
}
