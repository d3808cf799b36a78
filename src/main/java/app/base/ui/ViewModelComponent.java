package app.base.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.editor.fonts.FontsRepository;
import app.image.category.ImageCategoryRepository;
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

import hk.z_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import room.coroutines.w;

import qj.x_2;

import profile.ProfileRepository;

import ui.imagesearch.PexelRepository;

import editor.EditorPreferences;

import pixabay.PixabayRepository;

/**
 * Holds one provider per ViewModel and per shared dependency. Every provider is a
 * SwitchingProvider whose integer id picks the case in SwitchingProvider.get() that builds the
 * object, so each id given in the constructor must match that case exactly.
 */
public final class ViewModelComponent extends ComponentBase {
  /**
   * Dependencies read by the ViewModel cases. Each field holds the result of gh.a_2.a over its
   * SwitchingProvider rather than the provider itself, unlike the ViewModel providers below.
   */
  public qi.a_2<Database> database;
  public qi.a_2<DraftDao> draftDao;
  public qi.a_2<GoogleFontsService> googleFontsService;
  public qi.a_2<FontDao> fontDao;
  public qi.a_2<UnsplashService> unsplashService;
  public qi.a_2<UnsplashDao> unsplashDao;
  public qi.a_2<QuotesService> quotesService;
  /**
   * Despite the name, this holds the TemplateDao from database.templateDao() (case 10);
   * EditTextViewModel reaches it through TextStyleRepository.
   */
  public qi.a_2<TemplateDao> editTextDao;
  public qi.a_2<SharedPreferences> preferences;
  public qi.a_2<PexelsService> pexelService;
  public qi.a_2<PexelDao> pexelDao;
  /**
   * Holds the ResponseMarker service built by case 25; PixabayRepository takes that type.
   */
  public qi.a_2<ResponseMarker> pixabayService;
  public qi.a_2<PixabayDao> pixabayDao;
  public final AppModule module;
  /**
   * ViewModel providers are stored as bare SwitchingProviders, and for these ids get() constructs
   * a new ViewModel on every call.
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
   * Only stores providers and calls no get(), so nothing is built here. Every field must be set
   * before the first get(), because the cases read them through the back-reference passed as this.
   */
  public ViewModelComponent(SingletonComponent singletonComponent, ComponentBuilder componentBuilder,
      AppModule appModuleParam) {
    module = appModuleParam;
    this.authViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    // Ids are not in field order. Ids 2, 3 and 4 are shared dependencies placed between ViewModel
    // ids 1 and 5, and the same pattern repeats for 9–10, 13–14, 22–23, 25–26 and 36–37.
    this.preferences = gh.a_2.a(new SwitchingProvider<SharedPreferences>(singletonComponent, this, 2));
    this.database = gh.a_2.a(new SwitchingProvider<Database>(singletonComponent, this, 4));
    this.draftDao = gh.a_2.a(new SwitchingProvider<DraftDao>(singletonComponent, this, 3));
    this.boardsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.colorsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.decorViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.draftsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.quotesService = gh.a_2.a(new SwitchingProvider<QuotesService>(singletonComponent, this, 9));
    this.editTextDao = gh.a_2.a(new SwitchingProvider<TemplateDao>(singletonComponent, this, 10));
    this.editTextViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.editorViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    this.googleFontsService = gh.a_2.a(new SwitchingProvider<GoogleFontsService>(singletonComponent, this, 13));
    this.fontDao = gh.a_2.a(new SwitchingProvider<FontDao>(singletonComponent, this, 14));
    this.fontsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
    this.framesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.galleryViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.gradientsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    this.imageCategoryViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    this.imagesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    this.logoViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 20);
    this.pexelService = gh.a_2.a(new SwitchingProvider<PexelsService>(singletonComponent, this, 22));
    this.pexelDao = gh.a_2.a(new SwitchingProvider<PexelDao>(singletonComponent, this, 23));
    this.pexelViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
    this.pixabayService = gh.a_2.a(new SwitchingProvider<ResponseMarker>(singletonComponent, this, 25));
    this.pixabayDao = gh.a_2.a(new SwitchingProvider<PixabayDao>(singletonComponent, this, 26));
    this.pixabayViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 24);
    this.presetTemplatesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
    this.presetsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 29);
    this.stickerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    this.stickersViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
    this.stockBackgroundViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);
    this.stockTextBackgroundViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 33);
    this.templatesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 34);
    this.unsplashService = gh.a_2.a(new SwitchingProvider<UnsplashService>(singletonComponent, this, 36));
    this.unsplashDao = gh.a_2.a(new SwitchingProvider<UnsplashDao>(singletonComponent, this, 37));
    this.texturesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 35);
    this.unsplashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 38);
  }

  /**
   * Builds a new DraftRepository on each call, so no two ViewModels hold the same repository
   * object. What they share is whatever preferences and draftDao return.
   */
  public static DraftRepository draftRepository(ViewModelComponent component) {
    return new DraftRepository(component.preferences.get(), component.draftDao.get());
  }

  /**
   * Same pattern as draftRepository. Cases 35 and 38 use it for TexturesViewModel and
   * UnsplashViewModel.
   */
  public static UnsplashRepository unsplashRepository(ViewModelComponent component) {
    return new UnsplashRepository(component.unsplashService.get(), component.unsplashDao.get(), component.preferences.get());
  }

  @Override
  public final com.google.common.collect.n viewModelProviders() {
    // 26 is the number of builder.c calls below. Adding or removing a ViewModel means changing
    // this check and the builder size to match.
    UnsplashUtil.checkNonnegative(26, "expectedSize");
    com.google.common.collect.h_2.a_2 builder = new com.google.common.collect.h_2.a_2<>(26);
    builder.c("com.design.studio.ui.auth.AuthViewModel", authViewModelProvider);
    builder.c("com.design.studio.ui.boards.drafts.BoardsViewModel", boardsViewModelProvider);
    builder.c("com.design.studio.ui.colors.ColorsViewModel", colorsViewModelProvider);
    builder.c("com.design.studio.ui.content.decorator.viewmodel.DecorViewModel", decorViewModelProvider);
    builder.c("com.design.studio.ui.home.draft.DraftsViewModel", draftsViewModelProvider);
    builder.c("com.design.studio.ui.edittext.EditTextViewModel", editTextViewModelProvider);
    builder.c("com.design.studio.ui.editor.EditorViewModel", editorViewModelProvider);
    builder.c("com.design.studio.ui.editor.text.font.FontsViewModel", fontsViewModelProvider);
    builder.c("com.design.studio.ui.content.frame.viewmodel.FramesViewModel", framesViewModelProvider);
    builder.c("com.design.studio.ui.images.gallery.GalleryViewModel", galleryViewModelProvider);
    builder.c("com.design.studio.ui.gradient.GradientsViewModel", gradientsViewModelProvider);
    builder.c("com.design.studio.ui.images.category.ImageCategoryViewModel", imageCategoryViewModelProvider);
    builder.c("com.design.studio.ui.editor.image.ImagesViewModel", imagesViewModelProvider);
    builder.c("com.design.studio.ui.content.logo.viewmodel.LogoViewModel", logoViewModelProvider);
    builder.c("com.design.studio.ui.images.pexel.PexelViewModel", pexelViewModelProvider);
    builder.c("com.design.studio.ui.images.pixabay.PixabayViewModel", pixabayViewModelProvider);
    builder.c("com.design.studio.ui.template.PresetTemplatesViewModel", presetTemplatesViewModelProvider);
    builder.c("com.design.studio.ui.boards.presets.PresetsViewModel", presetsViewModelProvider);
    builder.c("com.design.studio.ui.profile.ProfileViewModel", profileViewModelProvider);
    builder.c("com.design.studio.ui.content.sticker.viewmodel.StickerViewModel", stickerViewModelProvider);
    builder.c("com.design.studio.ui.boards.stickers.StickersViewModel", stickersViewModelProvider);
    builder.c("com.design.studio.ui.editor.background.stock.viewmodel.StockBackgroundViewModel", stockBackgroundViewModelProvider);
    builder.c("com.design.studio.ui.editor.text.background.viewmodel.StockTextBackgroundViewModel", stockTextBackgroundViewModelProvider);
    builder.c("com.design.studio.ui.home.template.TemplatesViewModel", templatesViewModelProvider);
    builder.c("com.design.studio.ui.texture.TexturesViewModel", texturesViewModelProvider);
    builder.c("com.design.studio.ui.images.unsplash.UnsplashViewModel", unsplashViewModelProvider);
    return builder.a();
  }

  /**
   * One provider class serves every type in this component. The cast to T is unchecked, so a
   * provider created with the wrong id fails only where the caller uses the result, with a
   * ClassCastException.
   */
  public static final class SwitchingProvider<T> implements qi.a_2<T> {
    public final SingletonComponent component;

    /**
     * Despite the name, this is the ViewModelComponent, which the cases read for its dependency
     * fields.
     */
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
      // ViewModel cases return a fresh instance per call. Cases 2, 3, 4, 9, 10, 13, 14, 22, 23,
      // 25, 26, 36 and 37 build shared dependencies and are reached through the wrapped fields of
      // ViewModelComponent.
      switch (id) {
        case 0:
          return (T) new AuthViewModel(x4.a_2.a(component.applicationContextModule), component.appExecutors.get());

        case 1:
          return (T) new BoardsViewModel(x4.a_2.a(component.applicationContextModule), draftRepository(module));

        case 2: {
          Context context = component.applicationContextModule.a;
          o9.a_2.z(context);
          // Mode 0 is Context.MODE_PRIVATE. Existing installs keep their settings under this file
          // name, so a new name would start from empty preferences.
          SharedPreferences sharedPreferences = context.getSharedPreferences("MagicBoard.preferences", 0);
          return (T) sharedPreferences;
        }

        case 3: {
          // Reads module.database, so that field must be assigned before this runs. The same holds
          // for cases 10, 14, 23, 26 and 37.
          DraftDao draftDao = module.database.get().draftDao();
          o9.a_2.z(draftDao);
          return (T) draftDao;
        }

        case 4: {
          Context context = component.applicationContextModule.a;
          o9.a_2.z(context);
          // Renaming the database file would open a new, empty database instead of the existing
          // one.
          w.a_2 databaseBuilder = new w.a_2<>(context, Database.class, "LogoStudio.db");
          databaseBuilder.i = false;
          databaseBuilder.j = true;
          databaseBuilder.a(DatabaseMigrations.MIGRATIONS);
          return (T) databaseBuilder.b();
        }

        case 5:
          return (T) new ColorsViewModel(x4.a_2.a(component.applicationContextModule), component.appExecutors.get());

        case 6:
          // Cases 6, 20 and 30 each build their own CollectionRepository over the shared
          // preferences.
          return (T) new DecorViewModel(x4.a_2.a(component.applicationContextModule), new CollectionRepository(module.preferences.get()));

        case 7:
          return (T) new DraftsViewModel(x4.a_2.a(component.applicationContextModule), draftRepository(module));

        case 8:
          return (T) new EditTextViewModel(x4.a_2.a(component.applicationContextModule), component.appExecutors.get(), new TextStyleRepository(module.quotesService.get(), module.editTextDao.get(), module.preferences.get()));

        case 9: {
          Context context = component.applicationContextModule.a;
          o9.a_2.z(context);
          x_2.a_2 clientBuilder = new x_2.a_2();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.b(unit);
          clientBuilder.d(unit);
          clientBuilder.c(unit);
          clientBuilder.a(new ConnectivityInterceptor(context));
          dk.b_2 loggingInterceptor = new dk.b_2();
          loggingInterceptor.c(4);
          clientBuilder.a(loggingInterceptor);
          x_2 client = new x_2(clientBuilder);
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          retrofitBuilder.b = client;
          retrofitBuilder.b(ik.a_2.c());
          retrofitBuilder.a(new ResourceCallAdapterFactory());
          // The base URL ends in a slash so that relative endpoint paths are appended under api/
          // rather than replacing its last segment.
          retrofitBuilder.c("http://api.forismatic.com/api/");
          // Each service case builds its own client and builder, so the quotes, fonts, Pexels,
          // Pixabay and Unsplash services share no client instance or settings.
          Object service = retrofitBuilder.d().b(QuotesService.class);
          return (T) service;
        }

        case 10: {
          TemplateDao templateDao = module.database.get().templateDao();
          o9.a_2.z(templateDao);
          return (T) templateDao;
        }

        case 11:
          return (T) new EditorViewModel(x4.a_2.a(component.applicationContextModule), draftRepository(module), new EditorPreferences(module.preferences.get()));

        case 12:
          return (T) new FontsViewModel(x4.a_2.a(component.applicationContextModule), new FontsRepository(module.googleFontsService.get(), module.fontDao.get(), module.preferences.get()));

        case 13: {
          Context context = component.applicationContextModule.a;
          o9.a_2.z(context);
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          dk.b_2 loggingInterceptor = new dk.b_2();
          loggingInterceptor.c(1);
          x_2.a_2 clientBuilder = new x_2.a_2();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.b(unit);
          clientBuilder.d(unit);
          clientBuilder.c(unit);
          clientBuilder.a(new ConnectivityInterceptor(context));
          clientBuilder.a(loggingInterceptor);
          retrofitBuilder.b = new x_2(clientBuilder);
          retrofitBuilder.b(ik.a_2.c());
          retrofitBuilder.a(new ResourceCallAdapterFactory());
          // The trailing slash keeps relative endpoint paths under webfonts/v1/.
          retrofitBuilder.c("https://www.googleapis.com/webfonts/v1/");
          Object service = retrofitBuilder.d().b(GoogleFontsService.class);
          return (T) service;
        }

        case 14: {
          FontDao fontDao = module.database.get().fontDao();
          o9.a_2.z(fontDao);
          return (T) fontDao;
        }

        case 15:
          return (T) new FramesViewModel(x4.a_2.a(component.applicationContextModule), new StockFramesRepository(module.preferences.get()));

        case 16:
          return (T) new GalleryViewModel(x4.a_2.a(component.applicationContextModule));

        case 17:
          return (T) new GradientsViewModel(x4.a_2.a(component.applicationContextModule), component.appExecutors.get());

        case 18:
          return (T) new ImageCategoryViewModel(x4.a_2.a(component.applicationContextModule), new ImageCategoryRepository(module.preferences.get()));

        case 19:
          return (T) new ImagesViewModel(x4.a_2.a(component.applicationContextModule));

        case 20:
          return (T) new LogoViewModel(x4.a_2.a(component.applicationContextModule), new CollectionRepository(module.preferences.get()));

        case 21:
          return (T) new PexelViewModel(x4.a_2.a(component.applicationContextModule), new PexelRepository(module.pexelService.get(), module.pexelDao.get(), module.preferences.get()));

        case 22: {
          Context context = component.applicationContextModule.a;
          o9.a_2.z(context);
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          dk.b_2 loggingInterceptor = new dk.b_2();
          loggingInterceptor.c(1);
          File cacheDir = UnsplashUtil.application.getCacheDir();
          // 100 MB response cache
          qj.c_2 cache = new qj.c_2(cacheDir, 104857600);
          x_2.a_2 clientBuilder = new x_2.a_2();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.b(unit);
          clientBuilder.d(unit);
          clientBuilder.c(unit);
          PexelsInterceptor pexelsInterceptor = new PexelsInterceptor();
          // The Pexels interceptor is added to clientBuilder.d directly, a different path from the
          // clientBuilder.a calls that add the connectivity and logging interceptors. Cases 25 and
          // 36 follow the same split.
          clientBuilder.d.add(pexelsInterceptor);
          clientBuilder.a(new ConnectivityInterceptor(context));
          clientBuilder.a(loggingInterceptor);
          clientBuilder.k = cache;
          retrofitBuilder.b = new x_2(clientBuilder);
          retrofitBuilder.b(ik.a_2.c());
          retrofitBuilder.a(new ResourceCallAdapterFactory());
          retrofitBuilder.c("https://api.pexels.com/v1/");
          Object service = retrofitBuilder.d().b(PexelsService.class);
          return (T) service;
        }

        case 23: {
          PexelDao pexelDao = module.database.get().pexelDao();
          o9.a_2.z(pexelDao);
          return (T) pexelDao;
        }

        case 24:
          return (T) new PixabayViewModel(x4.a_2.a(component.applicationContextModule), new PixabayRepository(module.pixabayService.get(), module.pixabayDao.get(), module.preferences.get()));

        case 25: {
          Context context = component.applicationContextModule.a;
          o9.a_2.z(context);
          File cacheDir = UnsplashUtil.application.getCacheDir();
          // 100 MB response cache
          qj.c_2 cache = new qj.c_2(cacheDir, 104857600);
          x_2.a_2 clientBuilder = new x_2.a_2();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.b(unit);
          clientBuilder.d(unit);
          clientBuilder.c(unit);
          PixabayInterceptor pixabayInterceptor = new PixabayInterceptor();
          clientBuilder.d.add(pixabayInterceptor);
          clientBuilder.a(new ConnectivityInterceptor(context));
          dk.b_2 loggingInterceptor = new dk.b_2();
          loggingInterceptor.c(4);
          clientBuilder.a(loggingInterceptor);
          clientBuilder.k = cache;
          x_2 client = new x_2(clientBuilder);
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          retrofitBuilder.b = client;
          retrofitBuilder.b(ik.a_2.c());
          retrofitBuilder.a(new ResourceCallAdapterFactory());
          retrofitBuilder.c("https://pixabay.com/");
          // The Pixabay service interface is ResponseMarker, which pixabayService and
          // PixabayRepository both expect.
          Object service = retrofitBuilder.d().b(ResponseMarker.class);
          return (T) service;
        }

        case 26: {
          PixabayDao pixabayDao = module.database.get().pixabayDao();
          o9.a_2.z(pixabayDao);
          return (T) pixabayDao;
        }

        case 27:
          return (T) new PresetTemplatesViewModel(x4.a_2.a(component.applicationContextModule));

        case 28:
          // Cases 28 and 32 each build their own StockBackgroundRepository over the shared
          // preferences.
          return (T) new PresetsViewModel(x4.a_2.a(component.applicationContextModule), draftRepository(module), new StockBackgroundRepository(module.preferences.get()));

        case 29:
          return (T) new ProfileViewModel(x4.a_2.a(component.applicationContextModule), new ProfileRepository(module.preferences.get()));

        case 30:
          return (T) new StickerViewModel(x4.a_2.a(component.applicationContextModule), new CollectionRepository(module.preferences.get()));

        case 31:
          return (T) new StickersViewModel(x4.a_2.a(component.applicationContextModule));

        case 32:
          return (T) new StockBackgroundViewModel(x4.a_2.a(component.applicationContextModule), new StockBackgroundRepository(module.preferences.get()));

        case 33:
          return (T) new StockTextBackgroundViewModel(x4.a_2.a(component.applicationContextModule), new StockTextBackgroundRepository(module.preferences.get()));

        case 34:
          return (T) new TemplatesViewModel(x4.a_2.a(component.applicationContextModule), new TemplatesRepository(module.preferences.get()), draftRepository(module));

        case 35:
          return (T) new TexturesViewModel(x4.a_2.a(component.applicationContextModule), unsplashRepository(module));

        case 36: {
          Context context = component.applicationContextModule.a;
          o9.a_2.z(context);
          File cacheDir = UnsplashUtil.application.getCacheDir();
          // 100 MB response cache
          qj.c_2 cache = new qj.c_2(cacheDir, 104857600);
          x_2.a_2 clientBuilder = new x_2.a_2();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.b(unit);
          clientBuilder.d(unit);
          clientBuilder.c(unit);
          UnsplashInterceptor unsplashInterceptor = new UnsplashInterceptor();
          clientBuilder.d.add(unsplashInterceptor);
          clientBuilder.a(new ConnectivityInterceptor(context));
          dk.b_2 loggingInterceptor = new dk.b_2();
          loggingInterceptor.c(4);
          clientBuilder.a(loggingInterceptor);
          clientBuilder.k = cache;
          x_2 client = new x_2(clientBuilder);
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          retrofitBuilder.b = client;
          retrofitBuilder.b(ik.a_2.c());
          retrofitBuilder.a(new ResourceCallAdapterFactory());
          retrofitBuilder.c("https://api.unsplash.com/");
          Object service = retrofitBuilder.d().b(UnsplashService.class);
          return (T) service;
        }

        case 37: {
          UnsplashDao unsplashDao = module.database.get().unsplashDao();
          o9.a_2.z(unsplashDao);
          return (T) unsplashDao;
        }

        case 38:
          return (T) new UnsplashViewModel(x4.a_2.a(component.applicationContextModule), unsplashRepository(module));

        default:
          // Any id outside 0–38 reaches here, and the error carries the bad id.
          throw new AssertionError(id);
      }
    }
  }
}
