package app.screens;

public final class BooleanNoOpHandler extends ae.m_2 implements zd.l_2 {
    public static final BooleanNoOpHandler INSTANCE = new BooleanNoOpHandler();

    public BooleanNoOpHandler() {
        super(1);
    }

    /**
     * Ignores its argument and always returns the same shared result.
     */
    @Override
    public Object invoke(Object obj) {
        return md.r_2.a;
    }
}
