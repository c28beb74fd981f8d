/*
 * Copies a Principal's optional name attribute from its Dom onto the target. Full and
 * per-attribute injection both go through attribute_name, and child elements are ignored.
 */
package test3.substitution;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

@Service(name="principal",metadata="@name=optional,@name=datatype:java.lang.String,@name=leaf,target=test3.substitution.Principal")
public class PrincipalInjector extends ConfigInjector<Principal> {
    @Override
    public void inject(Dom dom, Principal target) {
        attribute_name(dom, target);
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, Principal target) {
        if("name".equals(attributeName)) attribute_name(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, Principal target) {

    }

    public void attribute_name(Dom dom, Principal target) {
        String value = dom.attribute("name");
        // Returning early on null keeps any name the Principal already holds.
        if (value==null)    return;
        target.name = value;
    }

}
