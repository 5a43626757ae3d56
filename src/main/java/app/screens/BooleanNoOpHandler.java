/*
 * A shared one-argument Kotlin function that ignores its argument and returns Unit, for any place
 * that needs a Function1 that does nothing.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpHandler extends Lambda implements Function1 {
    public static final BooleanNoOpHandler INSTANCE = new BooleanNoOpHandler();

    public BooleanNoOpHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
