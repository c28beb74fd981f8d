/*
 * Fills a FooBean from its configuration Dom: the http-port attribute, keyed maps of property and
 * http-listener children, a list of virtual-server children, a catch-all list of child nodes, the
 * bar leaf and the repeated jvm-options leaves. inject runs every step once, while injectElement
 * and injectAttribute re-run only the step that matches a changed name. Each step reads one part
 * of the Dom and writes one separate field or setter, so the steps do not depend on one another.
 * When the Dom returns null for a part, that step leaves the target as it was.
 */
package test3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

@SuppressWarnings("unchecked")
@Service(name="domain",metadata="<jvm-options>=collection:leaf,<bar>=leaf,@http-port=optional,@http-port=datatype:java.lang.String,@http-port=leaf,target=test3.FooBean,<property>=collection:test3.Property,<http-listener>=collection:test3.HttpListener,<virtual-server>=collection:test3.VirtualServer")
public class FooBeanInjector extends ConfigInjector<FooBean> {
    @Override
    public void inject(Dom dom, FooBean target) {
        attribute_httpPort(dom, target);
        element_properties(dom, target);
        element_httpListeners(dom, target);
        element_virtualServers(dom, target);
        element_all(dom, target);
        element_setBar(dom, target);
        element_setJvmOptions(dom, target);
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, FooBean target) {
        // http-port is the only attribute, so any other attribute name does nothing.
        if("http-port".equals(attributeName))       attribute_httpPort(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, FooBean target) {
        // Each name is tested on its own with no else, so a name that matches nothing is ignored.
        // The literal "*" refreshes the catch-all list.
        if("property".equals(elementName))          element_properties(dom,target);
        if("http-listener".equals(elementName))     element_httpListeners(dom,target);
        if("virtual-server".equals(elementName))    element_virtualServers(dom,target);
        if("*".equals(elementName))                 element_all(dom, target);
        if("bar".equals(elementName))               element_setBar(dom, target);
        if("jvm-options".equals(elementName))       element_setJvmOptions(dom, target);
    }

    /**
     * The port text is turned into an int by the inherited asInt helper before it is stored.
     */
    public void attribute_httpPort(Dom dom, FooBean target) {
        String value = dom.attribute("http-port");
        if (value==null)    return;
        target.httpPort = asInt(value);
    }

    /**
     * Builds a new map keyed by each child's getKey and assigns it, so the old map is replaced
     * rather than merged. Two children with keys a and b give a two-entry map. If two children
     * share a key, HashMap.put keeps the one that comes later.
     */
    public void element_properties(Dom dom, FooBean target) {
        List<Dom> value = dom.nodeElements("property");
        if (value==null)    return;
        Map m = new HashMap(value.size());
        for (Dom a : value) {
            m.put(a.getKey(), (Property) a.get());
        }
        target.properties = m;
    }

    /**
     * Same shape as element_properties: a new map of HttpListener objects keyed by getKey replaces
     * the field.
     */
    public void element_httpListeners(Dom dom, FooBean target) {
        List<Dom> value = dom.nodeElements("http-listener");
        if (value==null)    return;
        Map m = new HashMap(value.size());
        for (Dom a : value) {
            m.put(a.getKey(), (HttpListener) a.get());
        }
        target.httpListeners = m;
    }

    /**
     * Unlike the keyed collections, virtual servers go into a list, which keeps the order the Dom
     * returns them in.
     */
    public void element_virtualServers(Dom dom, FooBean target) {
        List<Dom> value = dom.nodeElements("virtual-server");
        if (value==null)    return;
        List m = new ArrayList(value.size());
        for (Dom a : value) {
            m.add((VirtualServer) a.get());
        }
        target.virtualServers = m;
    }

    /**
     * Asks the Dom for child nodes of type Object and copies them into a new list, so the field
     * does not share the list the Dom returned.
     */
    public void element_all(Dom dom, FooBean target) {
        List<Object> value = dom.nodeByTypeElements(Object.class);
        if (value==null)    return;
        List m = new ArrayList(value.size());
        for (Object a : value) {
            m.add(a);
        }
        target.all = m;
    }

    /**
     * A single leaf element's text goes through setBar rather than direct field access.
     */
    public void element_setBar(Dom dom, FooBean target) {
        String value = dom.leafElement("bar");
        if (value==null)    return;
        target.setBar(value);
    }

    /**
     * Every jvm-options leaf value is copied, in order, into a new list that is handed to
     * setJvmOptions.
     */
    public void element_setJvmOptions(Dom dom, FooBean target) {
        List<String> value = dom.leafElements("jvm-options");
        if (value==null)    return;
        List m = new ArrayList(value.size());
        for (String a : value) {
            m.add(a);
        }
        target.setJvmOptions(m);
    }
}
