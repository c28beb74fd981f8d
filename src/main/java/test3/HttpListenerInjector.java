/*
 * Fills an HttpListener from three attributes: id, port and acceptor-threads. The metadata marks
 * id as required and as the key. inject sets all three, and injectAttribute re-reads only the
 * named one. port and acceptor-threads are converted to ints, and each is skipped when absent.
 */
package test3;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.ConfigInjector;
import org.jvnet.hk2.config.Dom;

/**
 * Code to support {@link HttpListener} injection
 */
@SuppressWarnings("unchecked")
@Service(name="http-listener",metadata="keyed-as=test3.HttpListener,target=test3.HttpListener,@id=required,@id=datatype:java.lang.String,@id=leaf,@port=optional,@port=datatype:java.lang.String,@port=leaf,@acceptor-threads=optional,@acceptor-threads=datatype:java.lang.String,@acceptor-threads=leaf,key=@id")
public class HttpListenerInjector extends ConfigInjector<HttpListener> {
    @Override
    public void inject(Dom dom, HttpListener target) {
        // The three calls write separate fields, so their order does not change the result.
        attribute_id(dom, target);
        attribute_acceptorThreads(dom, target);
        attribute_port(dom, target);
    }

    @Override
    public void injectAttribute(Dom dom, String attributeName, HttpListener target) {
        if("id".equals(attributeName)) attribute_id(dom, target);
        if("acceptor-threads".equals(attributeName)) attribute_acceptorThreads(dom, target);
        if("port".equals(attributeName)) attribute_port(dom, target);
    }

    @Override
    public void injectElement(Dom dom, String elementName, HttpListener target) {
    }

    /**
     * There is no null check here, so a missing id attribute is stored as null and overwrites any
     * earlier id.
     */
    public void attribute_id(Dom dom, HttpListener target) {
        String value = dom.attribute("id");
        // required
        target.id = value;
    }

    /**
     * If the attribute is absent, the current thread count is kept. Otherwise the inherited asInt
     * converts the text.
     */
    public void attribute_acceptorThreads(Dom dom, HttpListener target) {
        String value = dom.attribute("acceptor-threads");
        if (value==null)    return;
        target.acceptorThreads = asInt(value);
    }

    /**
     * Follows the same rule as acceptor-threads: an absent port keeps the prior value, and a
     * present port is converted with asInt.
     */
    public void attribute_port(Dom dom, HttpListener target) {
        String value = dom.attribute("port");
        if (value==null)    return;
        target.port = asInt(value);
    }

}
