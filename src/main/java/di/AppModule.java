package di;

/**
 * The app's module. Its provisions (preferences, database, DAOs, Retrofit services) are written
 * out in the cases of ViewModelComponent.SwitchingProvider, which keeps this instance as its
 * module.
 */
public final class AppModule {
}
