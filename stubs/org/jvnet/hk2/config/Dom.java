// A small stand-in for the config framework's Dom, written for this project.
package org.jvnet.hk2.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jvnet.hk2.annotations.Service;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * One element of a parsed config document, read by the injector that its name or its parent's
 * metadata selects.
 */
public class Dom {
    final Dom parent;
    private final Element element;
    private final ConfigInjector<?> injector;
    private final Map<String, List<String>> metadata;
    private final List<Dom> nodes = new ArrayList<>();
    private final List<Element> leaves = new ArrayList<>();
    private Object bean;

    private Dom(Dom parent, Element element, ConfigInjector<?> injector, ConfigInjector<?>[] injectors) {
        this.parent = parent;
        this.element = element;
        this.injector = injector;
        this.metadata = metadata(injector);
        for (Node n = element.getFirstChild(); n!=null; n = n.getNextSibling()) {
            if (!(n instanceof Element))    continue;
            Element child = (Element) n;
            String name = child.getTagName();
            List<String> declared = metadata.get("<" + name + ">");
            ConfigInjector<?> found;
            if (declared==null) {
                found = named(injectors, name);
            } else {
                String type = declared.get(0).replaceFirst("^collection:", "");
                if ("leaf".equals(type)) {
                    leaves.add(child);
                    continue;
                }
                found = find(injectors, i -> metadata(i).getOrDefault("target", List.of()).contains(type));
            }
            if (found==null)    throw new IllegalArgumentException("Unknown element " + name + " in " + element.getTagName());
            nodes.add(new Dom(this, child, found, injectors));
        }
    }

    /**
     * Parses the document; its root element goes to the injector whose service name it has.
     */
    public static Dom parse(InputStream xml, ConfigInjector<?>... injectors) {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new IllegalArgumentException("Unreadable config document", e);
        }
        String name = root.getTagName();
        ConfigInjector<?> found = named(injectors, name);
        if (found==null)    throw new IllegalArgumentException("No injector for element " + name);
        return new Dom(null, root, found, injectors);
    }

    private static ConfigInjector<?> named(ConfigInjector<?>[] injectors, String name) {
        return find(injectors, i -> name.equals(i.getClass().getAnnotation(Service.class).name()));
    }

    private static ConfigInjector<?> find(ConfigInjector<?>[] injectors, Predicate<ConfigInjector<?>> test) {
        for (ConfigInjector<?> i : injectors) {
            if (test.test(i))    return i;
        }
        return null;
    }

    /**
     * The injector's metadata: comma-separated key=value pairs, a key possibly repeated.
     */
    private static Map<String, List<String>> metadata(ConfigInjector<?> injector) {
        Map<String, List<String>> m = new HashMap<>();
        for (String pair : injector.getClass().getAnnotation(Service.class).metadata().split(",")) {
            int eq = pair.indexOf('=');
            if (eq>0)    m.computeIfAbsent(pair.substring(0, eq), k -> new ArrayList<>()).add(pair.substring(eq + 1));
        }
        return m;
    }

    public String attribute(String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public List<String> attributes(String name) {
        String value = attribute(name);
        if (value==null)    return null;
        List<String> parts = new ArrayList<>();
        for (String part : value.split(",")) {
            parts.add(part.trim());
        }
        return parts;
    }

    public String leafElement(String name) {
        List<String> values = leafElements(name);
        return values.isEmpty() ? null : values.get(0);
    }

    public List<String> leafElements(String name) {
        List<String> values = new ArrayList<>();
        for (Element leaf : leaves) {
            if (leaf.getTagName().equals(name))    values.add(leaf.getTextContent());
        }
        return values;
    }

    public List<Dom> nodeElements(String name) {
        List<Dom> found = new ArrayList<>();
        for (Dom node : nodes) {
            if (node.element.getTagName().equals(name))    found.add(node);
        }
        return found;
    }

    public <T> List<T> nodeByTypeElements(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Dom node : nodes) {
            Object b = node.get();
            if (type.isInstance(b))    found.add(type.cast(b));
        }
        return found;
    }

    /**
     * The value of the attribute that the metadata's key names, or null when it names none.
     */
    public String getKey() {
        List<String> key = metadata.get("key");
        return key==null ? null : attribute(key.get(0).substring(1));
    }

    /**
     * The bean of this node, created and injected on the first call and kept after.
     */
    @SuppressWarnings("unchecked")
    public Object get() {
        if (bean!=null)    return bean;
        try {
            bean = Class.forName(metadata.get("target").get(0), true, injector.getClass().getClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the bean of " + element.getTagName(), e);
        }
        ((ConfigInjector<Object>) injector).inject(this, bean);
        return bean;
    }

    /**
     * This node or the first below it that is keyed as the type and has the key, or null.
     */
    Dom search(String keyedAs, String key) {
        if (metadata.getOrDefault("keyed-as", List.of()).contains(keyedAs) && key.equals(getKey()))    return this;
        for (Dom node : nodes) {
            Dom found = node.search(keyedAs, key);
            if (found!=null)    return found;
        }
        return null;
    }
}
