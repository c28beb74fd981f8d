/*
 * Copies a Bird's optional name attribute from its configuration Dom onto the target. Full
 * injection and single-attribute reinjection both go through attribute_name, and child elements
 * are ignored.
 */
package test3;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

/**
 * Code to support {@link Bird} injection
 */
@SuppressWarnings("unchecked")
@Service(name="bird",metadata="@name=optional,@name=datatype:java.lang.String,@name=leaf,target=test3.Bird")
public class BirdInjector extends ConfigInjector<Bird> {
    @Override
    public void inject(Dom dom, Bird target) {
        attribute_name(dom, target);
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, Bird target) {
        if("name".equals(attributeName)) attribute_name(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, Bird target) {

    }

    public void attribute_name(Dom dom, Bird target) {
        String value = dom.attribute("name");
        // An absent attribute returns early, so any name already on the target is kept, not
        // cleared.
        if (value==null)    return;
        target.name = value;
    }

}
