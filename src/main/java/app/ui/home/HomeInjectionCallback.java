package app.ui.home;

/**
 * The injected flag limits inject() to one call per activity, even on repeat callbacks.
 */
public final class HomeInjectionCallback implements b.b_2 {

    public final BaseHomeActivity owner;
    public HomeInjectionCallback(BaseHomeActivity owner) {
        this.owner = owner;
    }
    @Override
    public final void a() {
        if (!owner.injected) {
            owner.injected = true;
            ((HomeInjector) owner.e()).inject();
        }
    }
}
