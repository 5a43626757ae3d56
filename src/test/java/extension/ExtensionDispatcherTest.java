/*
 * Checks that ExtensionDispatcher hands preprocess only to the handlers whose matches() accepts
 * the element. It also checks that no handler gets the call when the element's list of extension
 * items is null. Each Handler logs the steps it receives in calls, and the test compares those
 * logs after dispatching.
 */
package extension;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import expression.Resolver;
import host.HostView;
import layout.LayoutElement;
import layout.ValidationItem;

import org.junit.Test;

public class ExtensionDispatcherTest {
    /** Handles the elements it is given; records each step it is called for. */
    private static final class Handler implements ExtensionHandler {
        /**
         * Compared by reference in matches(), so two elements holding the same items are still
         * told apart.
         */
        final LayoutElement wanted;
        /**
         * One entry per call in arrival order, so both missing and repeated dispatches show up.
         */
        final List<String> calls = new ArrayList<>();

        Handler(LayoutElement wanted) {
            this.wanted = wanted;
        }

        @Override public boolean matches(LayoutElement data) { return data == wanted; }
        @Override public void preprocess(LayoutElement data, Resolver resolver) { calls.add("preprocess"); }
        @Override public void beforeBindView(HostView host, View view, LayoutElement data) { calls.add("before"); }
        @Override public void bindView(HostView host, View view, LayoutElement data) { calls.add("bind"); }
        @Override public void unbindView(HostView host, View view, LayoutElement data) { calls.add("unbind"); }
    }

    @Test
    public void dispatchReachesOnlyTheMatchingHandler() {
        ValidationItem extension = new ValidationItem() { };
        // first and second return lists with the same item but are different objects. Only b's
        // reference comparison keeps it from matching first.
        LayoutElement first = () -> Collections.singletonList(extension);
        LayoutElement second = () -> Collections.singletonList(extension);
        // Returns null in place of a list, which is the case of an element without extensions.
        LayoutElement plain = () -> null;
        Handler a = new Handler(first);
        Handler b = new Handler(second);
        Handler c = new Handler(plain);
        // All three handlers are registered, so a dispatch that ignored matches() would show up as
        // entries in b's log.
        ExtensionDispatcher dispatcher = new ExtensionDispatcher(Arrays.asList(a, b, c));
        Resolver resolver = new Resolver() { };

        dispatcher.dispatchPreprocess(first, resolver);
        dispatcher.dispatchPreprocess(plain, resolver);

        // Exactly one entry, because first was dispatched once and plain never reached a.
        assertEquals(Collections.singletonList("preprocess"), a.calls);
        assertEquals(Collections.emptyList(), b.calls);
        // An element without extensions reaches no handler, even one that matches it.
        assertEquals(Collections.emptyList(), c.calls);
    }
}
