// A small stand-in for the config framework's ConfigInjector, written for this project.
package org.jvnet.hk2.config;

/**
 * Fills a config bean of type T from the Dom of its element.
 */
public abstract class ConfigInjector<T> {
    public abstract void inject(Dom dom, T target);

    public abstract void injectAttribute(Dom dom, String attributeName, T target);

    public abstract void injectElement(Dom dom, String elementName, T target);

    protected int asInt(String value) {
        return Integer.parseInt(value);
    }

    protected boolean asBoolean(String value) {
        if ("true".equalsIgnoreCase(value))     return true;
        if ("false".equalsIgnoreCase(value))    return false;
        throw new IllegalArgumentException("Not a boolean: " + value);
    }

    /**
     * The bean of the node in dom's document that is keyed as the type and has the id as its key.
     */
    protected <U> U reference(Dom dom, String id, Class<U> type) {
        Dom root = dom;
        while (root.parent!=null)    root = root.parent;
        Dom found = root.search(type.getName(), id);
        if (found==null)    throw new IllegalArgumentException("No " + type.getSimpleName() + " with key " + id);
        return type.cast(found.get());
    }
}
