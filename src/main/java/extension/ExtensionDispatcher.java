/*
 * Passes the lifecycle stages of a layout element to the registered extension handlers. Each
 * dispatch method first calls shouldHandle, then walks the handlers in list order and invokes the
 * matching stage on every handler whose matches returns true, not just the first one. The handler
 * list is the only state. The caller decides when preprocess, before-bind, bind and unbind run.
 */
package extension;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import host.HostView;

import java.util.List;

import expression.Resolver;

import layout.LayoutElement;
import layout.ValidationItem;

public final class ExtensionDispatcher {
    /**
     * This is the caller's list object itself, because the constructor only casts it, so later
     * changes to that list change which handlers run.
     */
    public final List<ExtensionHandler> handlers;

    @SuppressWarnings("unchecked")
    public ExtensionDispatcher(List<? extends ExtensionHandler> extensionHandlers) {
        Intrinsics.checkNotNullParameter(extensionHandlers, "extensionHandlers");
        // The unchecked cast only widens the element type for reading; the dispatcher iterates the
        // list and never adds to it.
        this.handlers = (List<ExtensionHandler>) extensionHandlers;
    }

    // true when the element declares extensions and at least one handler is registered
    public final boolean shouldHandle(LayoutElement data) {
        List<ValidationItem> extensions = data.extensions();
        // z marks "no extensions". A null or empty extension list makes shouldHandle false,
        // whatever handlers exist.
        boolean z = false;
        if (extensions == null || extensions.isEmpty()) {
            z = true;
        }
        return !z && !this.handlers.isEmpty();
    }

    public final void dispatchPreprocess(LayoutElement data, Resolver resolver) {
        Intrinsics.checkNotNullParameter(data, "div");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        // The cheap shouldHandle check runs before any handler is asked to match.
        if (shouldHandle(data)) {
            for (ExtensionHandler handler : this.handlers) {
                if (handler.matches(data)) {
                    handler.preprocess(data, resolver);
                }
            }
        }
    }

    public final void dispatchBeforeBindView(HostView divView, View view, LayoutElement data) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "div");
        // Same gate and order as preprocess, with the host view and the Android view passed on as
        // given.
        if (shouldHandle(data)) {
            for (ExtensionHandler handler : this.handlers) {
                if (handler.matches(data)) {
                    handler.beforeBindView(divView, view, data);
                }
            }
        }
    }

    public final void dispatchBindView(HostView divView, View view, LayoutElement data) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "div");
        if (shouldHandle(data)) {
            for (ExtensionHandler handler : this.handlers) {
                if (handler.matches(data)) {
                    handler.bindView(divView, view, data);
                }
            }
        }
    }

    public final void dispatchUnbindView(HostView divView, View view, LayoutElement data) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "div");
        // Unbind goes through the same shouldHandle gate, so an element without extensions
        // triggers no unbind calls.
        if (shouldHandle(data)) {
            for (ExtensionHandler handler : this.handlers) {
                if (handler.matches(data)) {
                    handler.unbindView(divView, view, data);
                }
            }
        }
    }
}
