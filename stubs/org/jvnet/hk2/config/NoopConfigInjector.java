// A small stand-in for the config framework's NoopConfigInjector, written for this project.
package org.jvnet.hk2.config;

/**
 * An injector that sets nothing; its metadata alone describes the element.
 */
public class NoopConfigInjector extends ConfigInjector<Object> {
    @Override
    public void inject(Dom dom, Object target) {
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, Object target) {
    }

    @Override
    public void injectElement(Dom dom, String elementName, Object target) {
    }
}
