package app.ui.about;

public final class AboutInjectionCallback implements b.b_2 {
    public final BaseAboutActivity owner;
    public AboutInjectionCallback(BaseAboutActivity owner) {
        this.owner = owner;
    }
    @Override
    public final void a() {
        // The injected flag limits inject() to once per activity, even if the callback fires
        // again.
        if (!owner.injected) {
            owner.injected = true;
            ((ActivityInjector) owner.e()).inject();
        }
    }
}
