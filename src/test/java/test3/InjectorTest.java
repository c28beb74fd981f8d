/*
 * Tests the injectors end to end by parsing XML strings through Main.load and checking the
 * resulting beans. Covers attribute conversion and defaults, keyed maps, references between
 * elements, repeated leaf texts, and beans whose injector sets nothing. It also covers reinjecting
 * single attributes or elements from a second document into a bean that is already built.
 */
package test3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.jvnet.hk2.config.Dom;

import test3.substitution.Principal;
import test3.substitution.UserGroup;

class InjectorTest {
    /**
     * Root with two properties, two listeners (b lacks acceptor-threads), a server naming
     * listeners "a, b" with a space after the comma, a server naming none, and the leaf elements
     * bar and jvm-options, the latter repeated.
     */
    static final String DOMAIN = "<domain http-port='8080'>"
            + "<property name='owner' value='admin'/><property name='mode' value='test'/>"
            + "<http-listener id='a' port='80' acceptor-threads='2'/><http-listener id='b' port='81'/>"
            + "<virtual-server state='true' http-listeners='a, b'/><virtual-server state='false'/>"
            + "<bar>baz</bar><jvm-options>-Xmx1g</jvm-options><jvm-options>-server</jvm-options></domain>";

    /**
     * Encodes as UTF-8, the XML default when no declaration is given, so the parser reads the
     * characters the string holds.
     */
    static Dom load(String xml) {
        return Main.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void domainBecomesFooBean() {
        FooBean foo = (FooBean) load(DOMAIN).get();
        assertEquals(8080, foo.httpPort);
        assertEquals("admin", foo.properties.get("owner").value);
        assertEquals("test", foo.properties.get("mode").value);
        assertEquals(81, foo.httpListeners.get("b").port);
        assertEquals(2, foo.virtualServers.size());
        assertEquals(false, foo.virtualServers.get(1).state);
        // all holds the six child beans in document order: properties, then listeners, then
        // servers; the leaf elements bar and jvm-options add nothing.
        assertEquals(List.of(foo.properties.get("owner"), foo.properties.get("mode"), foo.httpListeners.get("a"),
                foo.httpListeners.get("b"), foo.virtualServers.get(0), foo.virtualServers.get(1)), foo.all);
        assertEquals("baz", foo.bar);
        assertEquals(List.of("-Xmx1g", "-server"), foo.jvmOptions);
    }

    @Test
    void httpListenerKeepsZeroForMissingPort() {
        HttpListener listener = (HttpListener) load("<http-listener id='l' port='80' acceptor-threads='2'/>").get();
        assertEquals("l", listener.id);
        assertEquals(80, listener.port);
        assertEquals(2, listener.acceptorThreads);
        // A missing port leaves the int default 0 rather than failing.
        assertEquals(0, ((HttpListener) load("<http-listener id='m'/>").get()).port);
    }

    @Test
    void virtualServerResolvesListenersOfTheDocument() {
        FooBean foo = (FooBean) load(DOMAIN).get();
        VirtualServer server = foo.virtualServers.get(0);
        assertEquals(true, server.state);
        assertEquals(2, server.httpListeners.size());
        // assertSame shows the references resolve to the very beans in the root's map, and the
        // space in "a, b" is trimmed.
        assertSame(foo.httpListeners.get("a"), server.httpListeners.get(0));
        assertSame(foo.httpListeners.get("b"), server.httpListeners.get(1));
    }

    @Test
    void propertyWithoutValueGetsNull() {
        FooBean foo = (FooBean) load("<domain><property name='a' value='1'/><property name='b'/></domain>").get();
        assertEquals("a", foo.properties.get("a").name);
        assertEquals("1", foo.properties.get("a").value);
        // A missing value attribute yields null, not an empty string.
        assertNull(foo.properties.get("b").value);
    }

    @Test
    void nameReachesEachNamedBean() {
        assertEquals("Tweety", ((Bird) load("<bird name='Tweety'/>").get()).name);
        assertEquals("Leo", ((Lion) load("<lion name='Leo'/>").get()).name);
        assertEquals("root", ((Principal) load("<principal name='root'/>").get()).name);
        assertEquals("staff", ((UserGroup) load("<user-group name='staff'/>").get()).name);
    }

    @Test
    void noopBeansAreReadFromTheirDom() {
        // JmsHost and PointConfig have no fields, so their data is checked through the Dom: an
        // attribute, a nested property bean, and a point child that maps to PointConfig.
        Dom host = load("<jms-host name='q' host='h' port='7676'><property name='p' value='v'/><point x='1' y='2'/></jms-host>");
        assertInstanceOf(JmsHost.class, host.get());
        assertEquals("h", host.attribute("host"));
        assertEquals("v", ((Property) host.nodeElements("property").get(0).get()).value);
        Dom point = host.nodeElements("point").get(0);
        assertInstanceOf(PointConfig.class, point.get());
        assertEquals("2", point.attribute("y"));
        // point-config as the root also yields PointConfig, so both tag names reach the same bean
        // type.
        Dom config = load("<point-config x='3'/>");
        assertInstanceOf(PointConfig.class, config.get());
        assertEquals("3", config.attribute("x"));
    }

    @Test
    void reinjectionChangesOnlyTheNamedPart() {
        FooBean foo = (FooBean) load(DOMAIN).get();
        Dom changed = load("<domain http-port='9090'><bar>qux</bar><jvm-options>-Xms1m</jvm-options><lion name='x'/></domain>");
        FooBeanInjector injector = new FooBeanInjector();
        // Reinjects only http-port from the second document into the bean already built; bar keeps
        // baz until its own element is reinjected.
        injector.injectAttribute(changed, "http-port", foo);
        assertEquals(9090, foo.httpPort);
        assertEquals("baz", foo.bar);
        injector.injectElement(changed, "bar", foo);
        assertEquals("qux", foo.bar);
        assertEquals(List.of("-Xmx1g", "-server"), foo.jvmOptions);
        // jvm-options is replaced by the new list, not appended to.
        injector.injectElement(changed, "jvm-options", foo);
        assertEquals(List.of("-Xms1m"), foo.jvmOptions);
        assertEquals(6, foo.all.size());
        // "*" rebuilds all from the changed document's child nodes, which hold only the lion,
        // while the properties map and httpPort stay as they were.
        injector.injectElement(changed, "*", foo);
        assertEquals("x", ((Lion) foo.all.get(0)).name);
        assertEquals(1, foo.all.size());
        assertEquals(2, foo.properties.size());
        assertEquals(9090, foo.httpPort);
    }
}
