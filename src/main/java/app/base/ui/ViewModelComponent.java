/*
 * Wires the app's ViewModels and their dependencies by hand, as a dependency-injection component.
 * The constructor gives every ViewModel and dependency its own SwitchingProvider with an integer
 * id, and each provider's get() switches on that id to build a ViewModel, a DAO, a
 * SharedPreferences or a Retrofit service. Dependencies such as DAOs, services and preferences are
 * wrapped in DoubleCheck, so this component builds each of them once. ViewModel providers stay
 * unwrapped and build a new instance on every get(). viewModelProviders() maps class names to the
 * ViewModel providers, and the Pexels, Pixabay and Unsplash clients share one static HTTP response
 * cache.
 */
package app.base.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.editor.fonts.FontsRepository;
import app.image.category.ImageCategoryRepository;
import app.network.ApiHosts;
import app.network.ConnectivityInterceptor;
import app.network.GoogleFontsService;
import app.network.PexelsInterceptor;
import app.network.PexelsService;
import app.network.PixabayInterceptor;
import app.network.QuotesService;
import app.network.ResourceCallAdapterFactory;
import app.network.ResponseMarker;
import app.network.UnsplashInterceptor;
import app.network.UnsplashService;
import app.photosearch.UnsplashRepository;
import app.stickers.collection.CollectionRepository;
import app.template.repository.TemplatesRepository;

import db.DatabaseMigrations;
import db.DraftDao;
import app.database.FontDao;
import db.PexelDao;
import db.PixabayDao;
import db.TemplateDao;
import app.db.UnsplashDao;

import di.AppModule;

import textstyle.TextStyleRepository;

import com.design.studio.persistence.database.Database;
import com.design.studio.ui.auth.AuthViewModel;
import com.design.studio.ui.boards.drafts.BoardsViewModel;
import com.design.studio.ui.boards.presets.PresetsViewModel;
import com.design.studio.ui.boards.stickers.StickersViewModel;
import com.design.studio.ui.colors.ColorsViewModel;
import com.design.studio.ui.content.decorator.viewmodel.DecorViewModel;
import com.design.studio.ui.content.frame.model.repo.StockFramesRepository;
import com.design.studio.ui.content.frame.viewmodel.FramesViewModel;
import com.design.studio.ui.content.logo.viewmodel.LogoViewModel;
import com.design.studio.ui.content.sticker.viewmodel.StickerViewModel;
import com.design.studio.ui.editor.EditorViewModel;
import com.design.studio.ui.editor.background.stock.model.StockBackgroundRepository;
import com.design.studio.ui.editor.background.stock.viewmodel.StockBackgroundViewModel;
import com.design.studio.ui.editor.image.ImagesViewModel;
import com.design.studio.ui.editor.text.background.model.StockTextBackgroundRepository;
import com.design.studio.ui.editor.text.background.viewmodel.StockTextBackgroundViewModel;
import com.design.studio.ui.editor.text.font.FontsViewModel;
import com.design.studio.ui.edittext.EditTextViewModel;
import com.design.studio.ui.gradient.GradientsViewModel;
import com.design.studio.ui.home.draft.DraftsViewModel;
import com.design.studio.ui.home.template.TemplatesViewModel;
import com.design.studio.ui.images.category.ImageCategoryViewModel;
import com.design.studio.ui.images.gallery.GalleryViewModel;
import com.design.studio.ui.images.pexel.PexelViewModel;
import com.design.studio.ui.images.pixabay.PixabayViewModel;
import com.design.studio.ui.images.unsplash.UnsplashViewModel;
import com.design.studio.ui.profile.ProfileViewModel;
import com.design.studio.ui.template.PresetTemplatesViewModel;
import com.design.studio.ui.texture.TexturesViewModel;

import drafts.DraftRepository;

import util.UnsplashUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import profile.ProfileRepository;

import ui.imagesearch.PexelRepository;

import asset.AssetRepository;

import pixabay.PixabayRepository;

public final class ViewModelComponent extends ComponentBase {
  /**
   * Dependencies read by the ViewModel cases. Each field holds the result of DoubleCheck.provider over its
   * SwitchingProvider rather than the provider itself, unlike the ViewModel providers below.
   */
  public Provider<Database> database;
  public Provider<DraftDao> draftDao;
  public Provider<GoogleFontsService> googleFontsService;
  public Provider<FontDao> fontDao;
  public Provider<UnsplashService> unsplashService;
  public Provider<UnsplashDao> unsplashDao;
  public Provider<QuotesService> quotesService;
  public Provider<TemplateDao> editTextDao;
  public Provider<SharedPreferences> preferences;
  public Provider<PexelsService> pexelService;
  public Provider<PexelDao> pexelDao;
  /**
   * Filled by case 25, which creates a Retrofit service of type ResponseMarker against
   * ApiHosts.PIXABAY; case 24 hands it to PixabayRepository.
   */
  public Provider<ResponseMarker> pixabayService;
  public Provider<PixabayDao> pixabayDao;
  public final AppModule module;
  /**
   * The ViewModel providers from here down are stored bare, without DoubleCheck, so each get()
   * (also through the map from viewModelProviders()) runs that id's constructor again and yields a
   * new ViewModel; provider ids run from 0 to 38 and must match the case numbers in
   * SwitchingProvider.get().
   */
  public SwitchingProvider authViewModelProvider;

  public SwitchingProvider boardsViewModelProvider;

  public SwitchingProvider colorsViewModelProvider;

  public SwitchingProvider decorViewModelProvider;

  public SwitchingProvider draftsViewModelProvider;

  public SwitchingProvider editTextViewModelProvider;

  public SwitchingProvider editorViewModelProvider;

  public SwitchingProvider fontsViewModelProvider;

  public SwitchingProvider framesViewModelProvider;

  public SwitchingProvider galleryViewModelProvider;

  public SwitchingProvider gradientsViewModelProvider;

  public SwitchingProvider imageCategoryViewModelProvider;

  public SwitchingProvider imagesViewModelProvider;

  public SwitchingProvider logoViewModelProvider;

  public SwitchingProvider pexelViewModelProvider;

  public SwitchingProvider pixabayViewModelProvider;

  public SwitchingProvider presetTemplatesViewModelProvider;

  public SwitchingProvider presetsViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  public SwitchingProvider stickerViewModelProvider;

  public SwitchingProvider stickersViewModelProvider;

  public SwitchingProvider stockBackgroundViewModelProvider;

  public SwitchingProvider stockTextBackgroundViewModelProvider;

  public SwitchingProvider templatesViewModelProvider;

  public SwitchingProvider unsplashViewModelProvider;

  public SwitchingProvider texturesViewModelProvider;

  /**
   * SwitchingProvider.get() reads this component's fields only when called, so the assignment
   * order below does not matter as long as no provider is asked for a value before the constructor
   * returns; a dependency field still null at that point would make get() throw a
   * NullPointerException.
   */
  public ViewModelComponent(SingletonComponent singletonComponent, ComponentBuilder componentBuilder,
      AppModule appModuleParam) {
    module = appModuleParam;
    this.authViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    // DoubleCheck makes the first get() run case 2 under a lock and every later call return that
    // same SharedPreferences, which every repository built below receives.
    this.preferences = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonComponent, this, 2));
    // The app holds one database, so every component's DAOs (and their LiveData) share it.
    this.database = singletonComponent.database;
    // Case 3 reads module.database, so this DAO is fetched from the singleton component's database
    // on first use and then kept.
    this.draftDao = DoubleCheck.provider(new SwitchingProvider<DraftDao>(singletonComponent, this, 3));
    this.boardsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.colorsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.decorViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.draftsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    // Cases 9 and 10 feed only EditTextViewModel (case 8), through TextStyleRepository.
    this.quotesService = DoubleCheck.provider(new SwitchingProvider<QuotesService>(singletonComponent, this, 9));
    this.editTextDao = DoubleCheck.provider(new SwitchingProvider<TemplateDao>(singletonComponent, this, 10));
    this.editTextViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.editorViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    // Cases 13 and 14 feed only FontsViewModel (case 12), through FontsRepository.
    this.googleFontsService = DoubleCheck.provider(new SwitchingProvider<GoogleFontsService>(singletonComponent, this, 13));
    this.fontDao = DoubleCheck.provider(new SwitchingProvider<FontDao>(singletonComponent, this, 14));
    this.fontsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
    this.framesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.galleryViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.gradientsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    this.imageCategoryViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    this.imagesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    this.logoViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 20);
    this.pexelService = DoubleCheck.provider(new SwitchingProvider<PexelsService>(singletonComponent, this, 22));
    this.pexelDao = DoubleCheck.provider(new SwitchingProvider<PexelDao>(singletonComponent, this, 23));
    this.pexelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
    this.pixabayService = DoubleCheck.provider(new SwitchingProvider<ResponseMarker>(singletonComponent, this, 25));
    this.pixabayDao = DoubleCheck.provider(new SwitchingProvider<PixabayDao>(singletonComponent, this, 26));
    this.pixabayViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 24);
    this.presetTemplatesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
    this.presetsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 29);
    this.stickerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    this.stickersViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
    this.stockBackgroundViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);
    this.stockTextBackgroundViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 33);
    this.templatesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 34);
    // The Unsplash service and DAO serve two ViewModels, textures (case 35) and Unsplash (case
    // 38), because both call unsplashRepository.
    this.unsplashService = DoubleCheck.provider(new SwitchingProvider<UnsplashService>(singletonComponent, this, 36));
    this.unsplashDao = DoubleCheck.provider(new SwitchingProvider<UnsplashDao>(singletonComponent, this, 37));
    this.texturesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 35);
    this.unsplashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 38);
  }

  /**
   * Builds a new DraftRepository on every call from the component's memoized preferences and
   * DraftDao. Cases 1, 7, 11, 28 and 34 each call it, so for example BoardsViewModel and
   * DraftsViewModel get separate repository objects that share one SharedPreferences and one
   * DraftDao; state kept inside a repository object itself is not shared between them.
   */
  public static DraftRepository draftRepository(ViewModelComponent component) {
    return new DraftRepository(component.preferences.get(), component.draftDao.get());
  }

  /**
   * Same pattern for cases 35 and 38: a fresh UnsplashRepository per ViewModel over the memoized
   * UnsplashService, UnsplashDao and SharedPreferences, with the service and DAO (ids 36 and 37)
   * built on the first call.
   */
  public static UnsplashRepository unsplashRepository(ViewModelComponent component) {
    return new UnsplashRepository(component.unsplashService.get(), component.unsplashDao.get(), component.preferences.get());
  }

  /**
   * One OkHttp Cache for the whole process, static so it outlives any single component. OkHttp
   * allows only one Cache to use a directory at a time, and cases 22, 25 and 36 all point at the
   * same cache directory, so they share this instance; entries are keyed by request URL, so the
   * three hosts do not collide but do share the size limit.
   */
  private static Cache sharedResponseCache;

  /**
   * synchronized keeps two first calls on different threads from creating two Cache objects. Only
   * the first call's cacheDir is used; later calls return the existing cache whatever directory
   * they pass.
   */
  private static synchronized Cache sharedResponseCache(File cacheDir) {
    if (sharedResponseCache == null) {
      // 104857600 bytes is 100 × 1024 × 1024, the size OkHttp lets the cache reach before it
      // evicts older entries.
      sharedResponseCache = new Cache(cacheDir, 104857600);
    }
    return sharedResponseCache;
  }

  @Override
  public final ImmutableMap viewModelProviders() {
    // 26 is the number of builder.put calls below. Adding or removing a ViewModel means changing
    // this check and the builder size to match.
    // builderWithExpectedSize checks that the size is nonnegative ("expectedSize").
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(26);
    builder.put("com.design.studio.ui.auth.AuthViewModel", authViewModelProvider);
    builder.put("com.design.studio.ui.boards.drafts.BoardsViewModel", boardsViewModelProvider);
    builder.put("com.design.studio.ui.colors.ColorsViewModel", colorsViewModelProvider);
    builder.put("com.design.studio.ui.content.decorator.viewmodel.DecorViewModel", decorViewModelProvider);
    builder.put("com.design.studio.ui.home.draft.DraftsViewModel", draftsViewModelProvider);
    builder.put("com.design.studio.ui.edittext.EditTextViewModel", editTextViewModelProvider);
    builder.put("com.design.studio.ui.editor.EditorViewModel", editorViewModelProvider);
    builder.put("com.design.studio.ui.editor.text.font.FontsViewModel", fontsViewModelProvider);
    builder.put("com.design.studio.ui.content.frame.viewmodel.FramesViewModel", framesViewModelProvider);
    builder.put("com.design.studio.ui.images.gallery.GalleryViewModel", galleryViewModelProvider);
    builder.put("com.design.studio.ui.gradient.GradientsViewModel", gradientsViewModelProvider);
    builder.put("com.design.studio.ui.images.category.ImageCategoryViewModel", imageCategoryViewModelProvider);
    builder.put("com.design.studio.ui.editor.image.ImagesViewModel", imagesViewModelProvider);
    builder.put("com.design.studio.ui.content.logo.viewmodel.LogoViewModel", logoViewModelProvider);
    builder.put("com.design.studio.ui.images.pexel.PexelViewModel", pexelViewModelProvider);
    builder.put("com.design.studio.ui.images.pixabay.PixabayViewModel", pixabayViewModelProvider);
    builder.put("com.design.studio.ui.template.PresetTemplatesViewModel", presetTemplatesViewModelProvider);
    builder.put("com.design.studio.ui.boards.presets.PresetsViewModel", presetsViewModelProvider);
    builder.put("com.design.studio.ui.profile.ProfileViewModel", profileViewModelProvider);
    builder.put("com.design.studio.ui.content.sticker.viewmodel.StickerViewModel", stickerViewModelProvider);
    builder.put("com.design.studio.ui.boards.stickers.StickersViewModel", stickersViewModelProvider);
    builder.put("com.design.studio.ui.editor.background.stock.viewmodel.StockBackgroundViewModel", stockBackgroundViewModelProvider);
    builder.put("com.design.studio.ui.editor.text.background.viewmodel.StockTextBackgroundViewModel", stockTextBackgroundViewModelProvider);
    builder.put("com.design.studio.ui.home.template.TemplatesViewModel", templatesViewModelProvider);
    builder.put("com.design.studio.ui.texture.TexturesViewModel", texturesViewModelProvider);
    builder.put("com.design.studio.ui.images.unsplash.UnsplashViewModel", unsplashViewModelProvider);
    // buildOrThrow throws IllegalArgumentException if two put calls used the same key, so each
    // class name may appear only once.
    return builder.buildOrThrow();
  }

  /**
   * One Provider class serves every binding: the id picks a case in get(), while component gives
   * each case the singleton-scoped objects and module gives it this component's memoized fields.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent component;

    public final ViewModelComponent module;

    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent,
        int i) {
      this.component = singletonComponent;
      this.module = viewModelComponent;
      this.id = i;
    }

    @Override
    public final T get() {
      switch (id) {
        case 0:
          // The Application and the executors both come from the singleton component rather than
          // from this one.
          return (T) new AuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), component.appExecutors.get());

        case 1:
          return (T) new BoardsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), draftRepository(module));

        case 2: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          // checkNotNullFromProvides throws NullPointerException if the context is null, so that
          // failure surfaces here rather than inside getSharedPreferences.
          Preconditions.checkNotNullFromProvides(context);
          // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only; Android returns
          // one shared instance for the same name within a process.
          SharedPreferences sharedPreferences = context.getSharedPreferences("MagicBoard.preferences", 0);
          return (T) sharedPreferences;
        }

        case 3: {
          // The null check after each DAO call turns a null from the database into a
          // NullPointerException at this point.
          DraftDao draftDao = module.database.get().draftDao();
          Preconditions.checkNotNullFromProvides(draftDao);
          return (T) draftDao;
        }

        case 4: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          // Room resolves the name to a file in the app's database directory.
          RoomDatabase.Builder<Database> databaseBuilder = Room.databaseBuilder(context, Database.class, "LogoStudio.db");
          // With destructive fallback set, Room uses the migrations from
          // DatabaseMigrations.MIGRATIONS where they cover the version change, and otherwise drops
          // and recreates the tables, losing their rows instead of throwing.
          databaseBuilder.fallbackToDestructiveMigration();
          databaseBuilder.addMigrations(DatabaseMigrations.MIGRATIONS);
          return (T) databaseBuilder.build();
        }

        case 5:
          return (T) new ColorsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), component.appExecutors.get());

        case 6:
          // Cases 6, 20 and 30 each build a new CollectionRepository over the shared
          // SharedPreferences, so decor, logo and sticker ViewModels never share one repository
          // object.
          return (T) new DecorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new CollectionRepository(module.preferences.get()));

        case 7:
          return (T) new DraftsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), draftRepository(module));

        case 8:
          // Takes the executors from the singleton component plus a TextStyleRepository built from
          // ids 9, 10 and 2 (quotes service, template DAO, preferences).
          return (T) new EditTextViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), component.appExecutors.get(), new TextStyleRepository(module.quotesService.get(), module.editTextDao.get(), module.preferences.get()));

        case 9: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          // 60-second connect, write and read timeouts; a call stalled longer than that in any
          // phase fails with a timeout exception.
          clientBuilder.connectTimeout(60L, unit);
          clientBuilder.writeTimeout(60L, unit);
          clientBuilder.readTimeout(60L, unit);
          // Application interceptors run in the order they are added, so the connectivity
          // interceptor sees each request before the logging interceptor; BODY level logs headers
          // and full bodies of every quotes request and response.
          clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
          clientBuilder.addInterceptor(loggingInterceptor);
          OkHttpClient client = clientBuilder.build();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.client(client);
          retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
          // Gson parses the JSON bodies and ResourceCallAdapterFactory adapts the service methods'
          // return types.
          retrofitBuilder.addCallAdapterFactory(new ResourceCallAdapterFactory());
          // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in
          // '/', and create() throws if QuotesService is not an interface.
          retrofitBuilder.baseUrl(ApiHosts.QUOTES);
          Object service = retrofitBuilder.build().create(QuotesService.class);
          return (T) service;
        }

        case 10: {
          TemplateDao templateDao = module.database.get().templateDao();
          Preconditions.checkNotNullFromProvides(templateDao);
          return (T) templateDao;
        }

        case 11:
          return (T) new EditorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), draftRepository(module), new AssetRepository(module.preferences.get()));

        case 12:
          // The first FontsViewModel triggers cases 13 and 14 through the DoubleCheck wrappers;
          // later ones reuse the same service and DAO.
          return (T) new FontsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new FontsRepository(module.googleFontsService.get(), module.fontDao.get(), module.preferences.get()));

        case 13: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          // Level NONE makes this interceptor pass calls through without logging, so font calls go
          // unlogged while quotes, Pixabay and Unsplash bodies are logged.
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(60L, unit);
          clientBuilder.writeTimeout(60L, unit);
          clientBuilder.readTimeout(60L, unit);
          clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
          clientBuilder.addInterceptor(loggingInterceptor);
          // This case builds its own OkHttpClient rather than reusing case 9's, so quotes and
          // fonts calls do not share a connection pool or dispatcher.
          retrofitBuilder.client(clientBuilder.build());
          retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
          retrofitBuilder.addCallAdapterFactory(new ResourceCallAdapterFactory());
          retrofitBuilder.baseUrl(ApiHosts.GOOGLE_FONTS);
          Object service = retrofitBuilder.build().create(GoogleFontsService.class);
          return (T) service;
        }

        case 14: {
          FontDao fontDao = module.database.get().fontDao();
          Preconditions.checkNotNullFromProvides(fontDao);
          return (T) fontDao;
        }

        case 15:
          return (T) new FramesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new StockFramesRepository(module.preferences.get()));

        case 16:
          // GalleryViewModel takes only the Application and no repository or dependency id.
          return (T) new GalleryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));

        case 17:
          return (T) new GradientsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), component.appExecutors.get());

        case 18:
          return (T) new ImageCategoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new ImageCategoryRepository(module.preferences.get()));

        case 19:
          return (T) new ImagesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));

        case 20:
          return (T) new LogoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new CollectionRepository(module.preferences.get()));

        case 21:
          // The first PexelViewModel triggers cases 22 and 23, which builds the OkHttp client and
          // may create the shared cache.
          return (T) new PexelViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new PexelRepository(module.pexelService.get(), module.pexelDao.get(), module.preferences.get()));

        case 22: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          // The cache directory comes from the static UnsplashUtil.application, not from the
          // injected context, so that field must hold a non-null value before this case runs.
          File cacheDir = UnsplashUtil.application.getCacheDir();
          // 100 MB response cache
          Cache cache = sharedResponseCache(cacheDir);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(60L, unit);
          clientBuilder.writeTimeout(60L, unit);
          clientBuilder.readTimeout(60L, unit);
          // The Pexels interceptor goes in first, so it sees each request before the connectivity
          // and logging interceptors, and the logging interceptor (level NONE here) sees what the
          // other two pass on.
          PexelsInterceptor pexelsInterceptor = new PexelsInterceptor();
          // The Pexels interceptor is added to clientBuilder.interceptors() directly, a different path from the
          // clientBuilder.addInterceptor calls that add the connectivity and logging interceptors. Cases 25 and
          // 36 follow the same split.
          clientBuilder.interceptors().add(pexelsInterceptor);
          clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
          clientBuilder.addInterceptor(loggingInterceptor);
          // Application interceptors sit in front of OkHttp's cache, so all three run on every
          // call, including ones the cache answers.
          clientBuilder.cache(cache);
          retrofitBuilder.client(clientBuilder.build());
          retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
          retrofitBuilder.addCallAdapterFactory(new ResourceCallAdapterFactory());
          retrofitBuilder.baseUrl(ApiHosts.PEXELS);
          Object service = retrofitBuilder.build().create(PexelsService.class);
          return (T) service;
        }

        case 23: {
          PexelDao pexelDao = module.database.get().pexelDao();
          Preconditions.checkNotNullFromProvides(pexelDao);
          return (T) pexelDao;
        }

        case 24:
          return (T) new PixabayViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new PixabayRepository(module.pixabayService.get(), module.pixabayDao.get(), module.preferences.get()));

        case 25: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          // Same static precondition and shared 100 MB cache as case 22; this call returns the
          // instance that case 22 or 36 may already have created.
          File cacheDir = UnsplashUtil.application.getCacheDir();
          // 100 MB response cache
          Cache cache = sharedResponseCache(cacheDir);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(60L, unit);
          clientBuilder.writeTimeout(60L, unit);
          clientBuilder.readTimeout(60L, unit);
          PixabayInterceptor pixabayInterceptor = new PixabayInterceptor();
          clientBuilder.interceptors().add(pixabayInterceptor);
          clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          // BODY logging here means full Pixabay request and response bodies are logged, unlike
          // the Pexels client.
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
          clientBuilder.addInterceptor(loggingInterceptor);
          clientBuilder.cache(cache);
          OkHttpClient client = clientBuilder.build();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.client(client);
          retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
          retrofitBuilder.addCallAdapterFactory(new ResourceCallAdapterFactory());
          retrofitBuilder.baseUrl(ApiHosts.PIXABAY);
          // The Pixabay API is exposed through the ResponseMarker interface, matching the
          // pixabayService field's type.
          Object service = retrofitBuilder.build().create(ResponseMarker.class);
          return (T) service;
        }

        case 26: {
          PixabayDao pixabayDao = module.database.get().pixabayDao();
          Preconditions.checkNotNullFromProvides(pixabayDao);
          return (T) pixabayDao;
        }

        case 27:
          return (T) new PresetTemplatesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));

        case 28:
          // Takes two repositories, a fresh DraftRepository and a StockBackgroundRepository, both
          // over the memoized SharedPreferences.
          return (T) new PresetsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), draftRepository(module), new StockBackgroundRepository(module.preferences.get()));

        case 29:
          return (T) new ProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new ProfileRepository(module.preferences.get()));

        case 30:
          return (T) new StickerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new CollectionRepository(module.preferences.get()));

        case 31:
          return (T) new StickersViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));

        case 32:
          return (T) new StockBackgroundViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new StockBackgroundRepository(module.preferences.get()));

        case 33:
          return (T) new StockTextBackgroundViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new StockTextBackgroundRepository(module.preferences.get()));

        case 34:
          // Argument order is TemplatesRepository then DraftRepository; both read the same
          // memoized SharedPreferences.
          return (T) new TemplatesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), new TemplatesRepository(module.preferences.get()), draftRepository(module));

        case 35:
          // Textures also uses the Unsplash repository, so it depends on cases 36 and 37 and on
          // the static cache precondition of case 36.
          return (T) new TexturesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), unsplashRepository(module));

        case 36: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          File cacheDir = UnsplashUtil.application.getCacheDir();
          // 100 MB response cache
          Cache cache = sharedResponseCache(cacheDir);
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(60L, unit);
          clientBuilder.writeTimeout(60L, unit);
          clientBuilder.readTimeout(60L, unit);
          UnsplashInterceptor unsplashInterceptor = new UnsplashInterceptor();
          clientBuilder.interceptors().add(unsplashInterceptor);
          clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
          clientBuilder.addInterceptor(loggingInterceptor);
          // Third user of the shared cache after cases 22 and 25; whichever of the three runs
          // first fixes the cache directory.
          clientBuilder.cache(cache);
          OkHttpClient client = clientBuilder.build();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.client(client);
          retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
          retrofitBuilder.addCallAdapterFactory(new ResourceCallAdapterFactory());
          retrofitBuilder.baseUrl(ApiHosts.UNSPLASH);
          Object service = retrofitBuilder.build().create(UnsplashService.class);
          return (T) service;
        }

        case 37: {
          UnsplashDao unsplashDao = module.database.get().unsplashDao();
          Preconditions.checkNotNullFromProvides(unsplashDao);
          return (T) unsplashDao;
        }

        case 38:
          return (T) new UnsplashViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), unsplashRepository(module));

        default:
          // Ids outside 0 to 38 fail here on the first get(), not when the provider is
          // constructed; the AssertionError carries the bad id.
          throw new AssertionError(id);
      }
    }
  }
}
