/*
 * Copies a UserGroup's optional name attribute from its Dom onto the target. Full and
 * per-attribute injection both go through attribute_name, and child elements are ignored.
 */
package test3.substitution;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

@Service(name="user-group",metadata="@name=optional,@name=datatype:java.lang.String,@name=leaf,target=test3.substitution.UserGroup")
public class UserGroupInjector extends ConfigInjector<UserGroup> {
    @Override
    public void inject(Dom dom, UserGroup target) {
        attribute_name(dom, target);
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, UserGroup target) {
        if("name".equals(attributeName)) attribute_name(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, UserGroup target) {

    }

    public void attribute_name(Dom dom, UserGroup target) {
        String value = dom.attribute("name");
        // Returning early on null keeps any name the UserGroup already holds.
        if (value==null)    return;
        target.name = value;
    }

}
