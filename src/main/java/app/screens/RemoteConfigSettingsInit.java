package app.screens;

public final class RemoteConfigSettingsInit extends ae.m_2 implements zd.l_2 {
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    public RemoteConfigSettingsInit() {
        super(1);
    }

    /**
     * Copies the shared minimum fetch interval into the settings object it receives.
     */
    @Override
    public Object invoke(Object obj) {
        t8.i_2.a_2 settings = (t8.i_2.a_2) obj;
        long j = com.google.firebase.remoteconfig.internal.b_2.j;
        // A negative interval is rejected before it reaches the settings.
        if (j < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + j + " is an invalid argument");
        }
        settings.b = j;
        return md.r_2.a;
    }
}
