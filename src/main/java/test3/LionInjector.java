/*
 * Copies a Lion's optional name attribute from its Dom onto the target. Full and per-attribute
 * injection both go through attribute_name, and child elements are not handled.
 */
package test3;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

@SuppressWarnings("unchecked")
@Service(name="lion",metadata="@name=optional,@name=datatype:java.lang.String,@name=leaf,target=test3.Lion")
public class LionInjector extends ConfigInjector<Lion> {
    @Override
    public void inject(Dom dom, Lion target) {
        attribute_name(dom, target);
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, Lion target) {
        if("name".equals(attributeName)) attribute_name(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, Lion target) {

    }

    public void attribute_name(Dom dom, Lion target) {
        String value = dom.attribute("name");
        // A missing name attribute returns early and leaves the existing name untouched.
        if (value==null)    return;
        target.name = value;
    }

}
