package app.base.ui;

/**
 * Holds the two references exactly as passed, with no behaviour of its own.
 */
public final class DependencyPair implements ch.a_2 {
    public final SingletonComponent primary;

    public final ComponentBuilder secondary;

    public DependencyPair(SingletonComponent singletonComponent, ComponentBuilder componentBuilder) {
        this.primary = singletonComponent;
        this.secondary = componentBuilder;
    }
}
