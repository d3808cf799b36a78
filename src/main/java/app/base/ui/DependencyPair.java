/*
 * Pairs a SingletonComponent with a ComponentBuilder in two public final fields that the
 * constructor sets once and nothing changes afterwards.
 */
package app.base.ui;

public final class DependencyPair implements dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent primary;

    public final ComponentBuilder secondary;

    public DependencyPair(SingletonComponent singletonComponent, ComponentBuilder componentBuilder) {
        this.primary = singletonComponent;
        this.secondary = componentBuilder;
    }
}
