/*
 * Plugin contract for ExtensionDispatcher, which calls matches before each of the four lifecycle
 * callbacks for an element.
 */
package extension;

import android.view.View;

import host.HostView;

import expression.Resolver;

import layout.LayoutElement;

public interface ExtensionHandler {
    /**
     * Returning false skips every callback for that element.
     */
    boolean matches(LayoutElement data);

    void preprocess(LayoutElement data, Resolver expressionResolver);

    void beforeBindView(HostView divView, View view, LayoutElement data);

    void bindView(HostView divView, View view, LayoutElement data);

    void unbindView(HostView divView, View view, LayoutElement data);
}
