/*
 * Copies a Property's name and value attributes from its Dom. inject sets both, and
 * injectAttribute re-reads only the one named. The metadata marks both attributes as required and
 * names name as the key.
 */
package test3;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

/**
 * Code to support {@link Property} injection
 */
@SuppressWarnings("unchecked")
@Service(name="",metadata="@name=required,@name=datatype:java.lang.String,@name=leaf,@value=required,@value=datatype:java.lang.String,@value=leaf,keyed-as=test3.Property,target=test3.Property,key=@name")
public class PropertyInjector extends ConfigInjector<Property> {

    @Override
    public void inject(Dom dom, Property target) {
        attribute_name(dom, target);
        attribute_value(dom, target);
    }

    /**
     * Both tests run independently, and any name other than name or value is ignored.
     */
    @Override
    public void injectAttribute(Dom dom, String attributeName, Property target) {
        if("name".equals(attributeName)) attribute_name(dom, target);
        if("value".equals(attributeName)) attribute_value(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, Property target) {

    }

    /**
     * Because there is no null check, an absent name attribute writes null over any existing name.
     */
    public void attribute_name(Dom dom, Property target) {
        String value = dom.attribute("name");
        // required
        target.name = value;
    }

    /**
     * Like attribute_name, an absent value attribute overwrites the field with null instead of
     * returning early.
     */
    public void attribute_value(Dom dom, Property target) {
        String value = dom.attribute("value");
        // required
        target.value = value;
    }

}
