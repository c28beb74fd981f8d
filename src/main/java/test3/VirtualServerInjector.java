/*
 * Fills a VirtualServer from two attributes. state is converted with asBoolean. http-listeners is
 * a multi-valued attribute whose entries are each resolved into HttpListener references. inject
 * sets both, and injectAttribute re-runs only the one named.
 */
package test3;

import java.util.ArrayList;
import java.util.List;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

@SuppressWarnings("unchecked")
@Service(name="virtual-server",metadata="target=test3.VirtualServer,@state=optional,@state=datatype:java.lang.String,@state=leaf,@http-listeners=optional,@http-listeners=datatype:java.lang.String,@http-listeners=collection:leaf")
public class VirtualServerInjector extends ConfigInjector<VirtualServer> {
    @Override
    public void inject(Dom dom, VirtualServer target) {
        attribute_httpListeners(dom, target);
        attribute_state(dom, target);
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, VirtualServer target) {
        if("http-listeners".equals(attributeName)) attribute_httpListeners(dom, target);
        if("state".equals(attributeName)) attribute_state(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, VirtualServer target) {

    }

    /**
     * dom.attributes returns every value of the attribute. Each value is resolved through the
     * inherited reference helper against HttpListener, so two names give a two-entry list in the
     * same order. A new list replaces the field.
     */
    public void attribute_httpListeners(Dom dom, VirtualServer target) {
        List<String> value = dom.attributes("http-listeners");
        if (value==null)    return;
        List m = new ArrayList(value.size());
        for (String a : value) {
            m.add(reference(dom, a, HttpListener.class));
        }
        target.httpListeners = m;
    }

    /**
     * An absent state keeps the prior value. Otherwise the text is converted by the inherited
     * asBoolean.
     */
    public void attribute_state(Dom dom, VirtualServer target) {
        String value = dom.attribute("state");
        if (value==null)    return;
        target.state = asBoolean(value);
    }

}
