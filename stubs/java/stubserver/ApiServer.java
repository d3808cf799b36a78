// Stand-in for the web APIs the app's Retrofit services call (Unsplash, Pexels, Pixabay, Google Fonts, forismatic quotes): one local HTTP server on 127.0.0.1 that answers from the sample data it holds.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves, under one base URL, what the app asks of the web APIs:
 * <ul>
 * <li>{@code unsplash/}: {@code photos} (order_by latest, oldest, popular), {@code search/photos},
 * {@code photos/<id>} and {@code photos/<id>/download}; a client_id is required, and lists carry
 * the Link, X-Total and X-Per-Page headers;</li>
 * <li>{@code pexels/v1/}: {@code curated}, {@code search} and {@code photos/<id>}; an
 * Authorization header (or key) is required;</li>
 * <li>{@code pixabay/api/}: q, id, order, page and per_page; a key is required;</li>
 * <li>{@code webfonts/v1/webfonts}: sort alpha, date, popularity, style or trending; a key is
 * required;</li>
 * <li>{@code quotes/api/1.0/}: method=getQuote with format json, text or xml, lang and key, by GET
 * or form POST;</li>
 * <li>{@code img/<n>.png?w=&h=}: a PNG of the photo's colour; {@code fonts/<family>/<variant>.ttf}:
 * the repository's Roboto files (folder from the system property {@code api.fonts.dir}, default
 * src/main/res/font); {@code p/<n>} and {@code u/<username>}: small HTML pages.</li>
 * </ul>
 * {@link #start()} binds 127.0.0.1 on the port of the system property {@code api.server.port}
 * (0, an ephemeral one, when unset) and sets the base URL properties that app.network.ApiHosts reads.
 */
public final class ApiServer {

  /** Largest side of a generated image. */
  private static final int MAX_SIDE = 2048;

  private final HttpServer server;
  private final ExecutorService executor;
  private final String base;
  private final JsonArray photos;
  private final JsonArray fonts;
  private final JsonArray quotes;
  private final File fontDir;
  private final Random random = new Random();

  private ApiServer(int port) throws IOException {
    JsonObject data = JsonParser.parseString(SAMPLE_DATA).getAsJsonObject();
    photos = data.getAsJsonArray("photos");
    fonts = data.getAsJsonArray("fonts");
    quotes = data.getAsJsonArray("quotes");
    fontDir = new File(System.getProperty("api.fonts.dir", "src/main/res/font"));
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "api-stub-server");
      t.setDaemon(true);
      return t;
    });
    server.setExecutor(executor);
    server.createContext("/", this::handle);
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** Starts a server and points the five API base URL properties at it. */
  public static ApiServer start() throws IOException {
    ApiServer s = new ApiServer(Integer.getInteger("api.server.port", 0));
    s.server.start();
    System.setProperty("api.unsplash.url", s.base + "unsplash/");
    System.setProperty("api.pexels.url", s.base + "pexels/v1/");
    System.setProperty("api.pixabay.url", s.base + "pixabay/");
    System.setProperty("api.googlefonts.url", s.base + "webfonts/v1/");
    System.setProperty("api.quotes.url", s.base + "quotes/api/");
    return s;
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** The root URL of the server, ending in a slash. */
  public String baseUrl() {
    return base;
  }

  public static void main(String[] args) throws IOException {
    System.out.println("API stand-in at " + start().baseUrl());
  }

  // ---- dispatch ----

  private static final class Reply {
    int status = 200;
    String type = "application/json; charset=utf-8";
    byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    static Reply json(int status, JsonElement json) {
      return text(status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(json));
    }

    static Reply text(int status, String type, String text) {
      Reply r = new Reply();
      r.status = status;
      r.type = type;
      r.body = text.getBytes(StandardCharsets.UTF_8);
      return r;
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      String path = ex.getRequestURI().getPath();
      while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
      Map<String, String> q = params(ex.getRequestURI().getRawQuery());
      if ("POST".equals(ex.getRequestMethod())) {
        try (InputStream in = ex.getRequestBody()) {
          q.putAll(params(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
      }
      reply = route(path, q, ex.getRequestHeaders());
    } catch (RuntimeException e) {
      reply = Reply.json(500, error(e.toString()));
    }
    Headers h = ex.getResponseHeaders();
    h.set("Content-Type", reply.type);
    reply.headers.forEach(h::set);
    boolean head = "HEAD".equals(ex.getRequestMethod());
    ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
    if (!head) {
      try (OutputStream out = ex.getResponseBody()) {
        out.write(reply.body);
      }
    }
    ex.close();
  }

  private Reply route(String path, Map<String, String> q, Headers headers) throws IOException {
    String[] p = path.substring(1).split("/");
    switch (p[0]) {
      case "img":
        return p.length == 2 ? image(p[1], q) : notFound();
      case "fonts":
        return p.length == 3 ? fontFile(p[1], p[2]) : notFound();
      case "p":
        return p.length == 2 ? photoPage(p[1]) : notFound();
      case "u":
        return p.length == 2 ? userPage(p[1]) : notFound();
      case "unsplash":
        return unsplash(p, q, headers);
      case "pexels":
        return p.length >= 3 && p[1].equals("v1") ? pexels(p, q, headers) : notFound();
      case "pixabay":
        return p.length == 2 && p[1].equals("api") ? pixabay(q) : notFound();
      case "webfonts":
        return path.equals("/webfonts/v1/webfonts") ? webfonts(q) : notFound();
      case "quotes":
        return path.equals("/quotes/api/1.0") ? quote(q) : notFound();
      default:
        return notFound();
    }
  }

  // ---- Unsplash ----

  private Reply unsplash(String[] p, Map<String, String> q, Headers headers) {
    String auth = headers.getFirst("Authorization");
    // Any non-blank client_id, or any Authorization header of at least two words, is let through,
    // whereas Unsplash rejects a key it does not know.
    if (blank(q.get("client_id")) && (auth == null || auth.trim().split("\\s+").length < 2)) {
      return Reply.json(401, errors("OAuth error: The access token is invalid"));
    }
    int page = intParam(q, "page", 1, 1, Integer.MAX_VALUE);
    int perPage = intParam(q, "per_page", 10, 1, 30);
    if (p.length == 2 && p[1].equals("photos")) {
      String order = q.getOrDefault("order_by", "latest");
      List<JsonObject> list = all();
      switch (order) {
        case "latest": list.sort(byDate().reversed()); break;
        case "oldest": list.sort(byDate()); break;
        case "popular": list.sort(byLikes()); break;
        default: return Reply.json(400, errors("order_by must be one of latest, oldest, popular"));
      }
      JsonArray out = new JsonArray();
      for (JsonObject ph : slice(list, page, perPage)) out.add(unsplashPhoto(ph));
      Reply r = Reply.json(200, out);
      unsplashHeaders(r, "unsplash/photos?order_by=" + enc(order), list.size(), page, perPage);
      return r;
    }
    if (p.length == 3 && p[1].equals("search") && p[2].equals("photos")) {
      String query = q.get("query");
      if (blank(query)) return Reply.json(400, errors("query is missing"));
      List<JsonObject> list = search(query);
      // Search results are ranked by likes, whereas Unsplash orders them by relevance unless told
      // otherwise.
      list.sort(byLikes());
      JsonArray results = new JsonArray();
      for (JsonObject ph : slice(list, page, perPage)) results.add(unsplashPhoto(ph));
      JsonObject out = new JsonObject();
      out.addProperty("total", list.size());
      out.addProperty("total_pages", (list.size() + perPage - 1) / perPage);
      out.add("results", results);
      Reply r = Reply.json(200, out);
      unsplashHeaders(r, "unsplash/search/photos?query=" + enc(query), list.size(), page, perPage);
      return r;
    }
    if (p.length >= 3 && p.length <= 4 && p[1].equals("photos")) {
      JsonObject ph = null;
      for (JsonObject o : all()) if (o.get("unsplash").getAsString().equals(p[2])) ph = o;
      if (ph == null) return Reply.json(404, errors("Couldn't find Photo"));
      if (p.length == 3) return Reply.json(200, unsplashPhoto(ph));
      if (!p[3].equals("download")) return notFound();
      // Only the image URL comes back, whereas on Unsplash this call also counts a download for
      // the photo.
      JsonObject out = new JsonObject();
      out.addProperty("url", imageUrl(ph, 0, 0));
      return Reply.json(200, out);
    }
    return Reply.json(404, errors("Couldn't find the page"));
  }

  private void unsplashHeaders(Reply r, String path, int total, int page, int perPage) {
    int last = Math.max(1, (total + perPage - 1) / perPage);
    String url = base + path + "&per_page=" + perPage + "&page=";
    StringBuilder link = new StringBuilder();
    if (page > 1) {
      link.append('<').append(url).append(1).append(">; rel=\"first\", ");
      link.append('<').append(url).append(Math.min(page - 1, last)).append(">; rel=\"prev\", ");
    }
    if (page < last) {
      link.append('<').append(url).append(last).append(">; rel=\"last\", ");
      link.append('<').append(url).append(page + 1).append(">; rel=\"next\", ");
    }
    if (link.length() > 0) r.headers.put("Link", link.substring(0, link.length() - 2));
    // No X-Ratelimit headers are added, unlike Unsplash, which reports its hourly limit and the
    // remaining requests on its responses.
    r.headers.put("X-Total", String.valueOf(total));
    r.headers.put("X-Per-Page", String.valueOf(perPage));
  }

  private JsonObject unsplashPhoto(JsonObject ph) {
    String id = ph.get("unsplash").getAsString();
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("created_at", ph.get("date").getAsString());
    o.addProperty("width", ph.get("w").getAsInt());
    o.addProperty("height", ph.get("h").getAsInt());
    o.addProperty("color", ph.get("color").getAsString());
    o.addProperty("description", ph.get("title").getAsString());
    o.addProperty("alt_description", ph.get("alt").getAsString());
    JsonObject urls = new JsonObject();
    urls.addProperty("raw", imageUrl(ph, 0, 0));
    urls.addProperty("full", imageUrl(ph, MAX_SIDE, 0));
    urls.addProperty("regular", imageUrl(ph, 1080, 0));
    urls.addProperty("small", imageUrl(ph, 400, 0));
    urls.addProperty("thumb", imageUrl(ph, 200, 0));
    o.add("urls", urls);
    JsonObject links = new JsonObject();
    links.addProperty("self", base + "unsplash/photos/" + id);
    links.addProperty("html", base + "p/" + ph.get("n").getAsInt());
    links.addProperty("download", imageUrl(ph, 0, 0));
    links.addProperty("download_location", base + "unsplash/photos/" + id + "/download");
    o.add("links", links);
    o.addProperty("likes", ph.get("likes").getAsInt());
    JsonObject user = new JsonObject();
    String username = ph.get("user").getAsString();
    user.addProperty("id", "user-" + username);
    user.addProperty("username", username);
    user.addProperty("name", ph.get("name").getAsString());
    user.addProperty("portfolio_url", base + "u/" + username);
    JsonObject userLinks = new JsonObject();
    userLinks.addProperty("self", base + "unsplash/users/" + username);
    userLinks.addProperty("html", base + "u/" + username);
    user.add("links", userLinks);
    o.add("user", user);
    return o;
  }

  // ---- Pexels ----

  private Reply pexels(String[] p, Map<String, String> q, Headers headers) {
    // Any non-blank Authorization header, or a key query parameter, is accepted here, whereas
    // Pexels checks the key sent in the Authorization header.
    if (blank(headers.getFirst("Authorization")) && blank(q.get("key"))) {
      return Reply.json(401, error("Authorization field missing"));
    }
    int page = intParam(q, "page", 1, 1, Integer.MAX_VALUE);
    int perPage = intParam(q, "per_page", 15, 1, 80);
    if (p.length == 4 && p[2].equals("photos")) {
      for (JsonObject ph : all()) {
        if (String.valueOf(1000 + ph.get("n").getAsInt()).equals(p[3])) return Reply.json(200, pexelsPhoto(ph));
      }
      return Reply.json(404, error("Not Found"));
    }
    List<JsonObject> list;
    String path;
    if (p.length == 3 && p[2].equals("curated")) {
      list = all();
      // Curated is just every photo, newest first, whereas Pexels returns an editorial selection.
      list.sort(byDate().reversed());
      path = "pexels/v1/curated/?";
    } else if (p.length == 3 && p[2].equals("search")) {
      String query = q.get("query");
      if (blank(query)) return Reply.json(400, error("query is required"));
      list = search(query);
      list.sort(byLikes());
      path = "pexels/v1/search/?query=" + enc(query) + "&";
    } else {
      return Reply.json(404, error("Not Found"));
    }
    JsonArray out = new JsonArray();
    for (JsonObject ph : slice(list, page, perPage)) out.add(pexelsPhoto(ph));
    JsonObject r = new JsonObject();
    r.addProperty("page", page);
    r.addProperty("per_page", perPage);
    r.add("photos", out);
    r.addProperty("total_results", list.size());
    if (page > 1) r.addProperty("prev_page", base + path + "page=" + (page - 1) + "&per_page=" + perPage);
    if ((long) page * perPage < list.size()) {
      r.addProperty("next_page", base + path + "page=" + (page + 1) + "&per_page=" + perPage);
    }
    return Reply.json(200, r);
  }

  private JsonObject pexelsPhoto(JsonObject ph) {
    JsonObject o = new JsonObject();
    o.addProperty("id", 1000 + ph.get("n").getAsInt());
    o.addProperty("width", ph.get("w").getAsInt());
    o.addProperty("height", ph.get("h").getAsInt());
    o.addProperty("url", base + "p/" + ph.get("n").getAsInt());
    o.addProperty("photographer", ph.get("name").getAsString());
    o.addProperty("photographer_url", base + "u/" + ph.get("user").getAsString());
    o.addProperty("photographer_id", Math.abs(ph.get("user").getAsString().hashCode() % 100000));
    o.addProperty("avg_color", ph.get("color").getAsString());
    JsonObject src = new JsonObject();
    src.addProperty("original", imageUrl(ph, 0, 0));
    src.addProperty("large2x", imageUrl(ph, 1880, 1300));
    src.addProperty("large", imageUrl(ph, 940, 650));
    src.addProperty("medium", imageUrl(ph, 0, 350));
    src.addProperty("small", imageUrl(ph, 0, 130));
    src.addProperty("portrait", imageUrl(ph, 800, 1200));
    src.addProperty("landscape", imageUrl(ph, 1200, 627));
    src.addProperty("tiny", imageUrl(ph, 280, 200));
    o.add("src", src);
    o.addProperty("liked", false);
    o.addProperty("alt", ph.get("alt").getAsString());
    return o;
  }

  // ---- Pixabay ----

  private Reply pixabay(Map<String, String> q) {
    // Any non-blank key is accepted, whereas Pixabay checks that the key is valid.
    if (blank(q.get("key"))) return Reply.text(400, "text/plain; charset=utf-8", "[ERROR 400] \"key\" is required.");
    int page = intParam(q, "page", 1, 1, Integer.MAX_VALUE);
    int perPage = intParam(q, "per_page", 20, 3, 200);
    List<JsonObject> list;
    // Pixabay's other filters, such as image_type, orientation or category, have no effect here.
    if (!blank(q.get("id"))) {
      list = new ArrayList<>();
      for (JsonObject ph : all()) if (String.valueOf(2000 + ph.get("n").getAsInt()).equals(q.get("id"))) list.add(ph);
    } else {
      list = blank(q.get("q")) ? all() : search(q.get("q"));
    }
    String order = q.getOrDefault("order", "popular");
    if (order.equals("latest")) list.sort(byDate().reversed());
    else if (order.equals("popular")) list.sort(byLikes());
    else return Reply.text(400, "text/plain; charset=utf-8", "[ERROR 400] Invalid value for \"order\".");
    if (page > 1 && (long) (page - 1) * perPage >= list.size()) {
      return Reply.text(400, "text/plain; charset=utf-8", "[ERROR 400] page is out of valid range.");
    }
    JsonArray hits = new JsonArray();
    for (JsonObject ph : slice(list, page, perPage)) {
      int n = ph.get("n").getAsInt();
      JsonObject o = new JsonObject();
      o.addProperty("id", 2000 + n);
      o.addProperty("pageURL", base + "p/" + n);
      o.addProperty("type", "photo");
      o.addProperty("tags", String.join(", ", strings(ph.getAsJsonArray("tags"))));
      addSized(o, "preview", ph, 150);
      addSized(o, "webformat", ph, 640);
      o.addProperty("largeImageURL", imageUrl(ph, fit(ph, 1280)[0], fit(ph, 1280)[1]));
      o.addProperty("imageWidth", ph.get("w").getAsInt());
      o.addProperty("imageHeight", ph.get("h").getAsInt());
      o.addProperty("likes", ph.get("likes").getAsInt());
      o.addProperty("user_id", Math.abs(ph.get("user").getAsString().hashCode() % 100000));
      o.addProperty("user", ph.get("user").getAsString());
      o.addProperty("userImageURL", "");
      hits.add(o);
    }
    JsonObject r = new JsonObject();
    r.addProperty("total", list.size());
    r.addProperty("totalHits", list.size());
    r.add("hits", hits);
    return Reply.json(200, r);
  }

  private void addSized(JsonObject o, String name, JsonObject ph, int side) {
    int[] wh = fit(ph, side);
    o.addProperty(name + "URL", imageUrl(ph, wh[0], wh[1]));
    o.addProperty(name + "Width", wh[0]);
    o.addProperty(name + "Height", wh[1]);
  }

  // ---- Google Fonts ----

  private Reply webfonts(Map<String, String> q) {
    // Any non-blank key is accepted, whereas the Google Fonts API rejects a key it does not
    // recognise.
    if (blank(q.get("key"))) {
      JsonObject err = new JsonObject();
      err.addProperty("code", 403);
      err.addProperty("message", "The request is missing a valid API key.");
      err.addProperty("status", "PERMISSION_DENIED");
      JsonObject out = new JsonObject();
      out.add("error", err);
      return Reply.json(403, out);
    }
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : fonts) list.add(e.getAsJsonObject());
    Comparator<JsonObject> alpha = Comparator.comparing(f -> f.get("family").getAsString());
    switch (q.getOrDefault("sort", "alpha")) {
      case "alpha": list.sort(alpha); break;
      case "date": list.sort(Comparator.comparing((JsonObject f) -> f.get("lastModified").getAsString()).reversed()); break;
      case "popularity": list.sort(Comparator.comparingInt(f -> f.get("popularity").getAsInt())); break;
      case "trending": list.sort(Comparator.comparingInt(f -> f.get("trending").getAsInt())); break;
      case "style": list.sort(Comparator.comparingInt((JsonObject f) -> -f.getAsJsonArray("variants").size()).thenComparing(alpha)); break;
      default: {
        JsonObject err = new JsonObject();
        err.addProperty("code", 400);
        err.addProperty("message", "Invalid value at 'sort'");
        err.addProperty("status", "INVALID_ARGUMENT");
        JsonObject out = new JsonObject();
        out.add("error", err);
        return Reply.json(400, out);
      }
    }
    JsonArray items = new JsonArray();
    for (JsonObject f : list) {
      String family = f.get("family").getAsString();
      JsonObject o = new JsonObject();
      o.addProperty("family", family);
      o.add("variants", f.get("variants"));
      o.add("subsets", f.get("subsets"));
      o.addProperty("version", f.get("version").getAsString());
      o.addProperty("lastModified", f.get("lastModified").getAsString());
      JsonObject files = new JsonObject();
      for (String v : strings(f.getAsJsonArray("variants"))) files.addProperty(v, base + "fonts/" + slug(family) + "/" + v + ".ttf");
      o.add("files", files);
      o.addProperty("category", f.get("category").getAsString());
      o.addProperty("kind", "webfonts#webfont");
      o.addProperty("menu", base + "fonts/" + slug(family) + "/" + strings(f.getAsJsonArray("variants")).get(0) + ".ttf");
      items.add(o);
    }
    JsonObject out = new JsonObject();
    out.addProperty("kind", "webfonts#webfontList");
    out.add("items", items);
    return Reply.json(200, out);
  }

  /** A variant's file: the repository's bold Roboto for weights of 600 and up, else its regular one. */
  private Reply fontFile(String familySlug, String file) throws IOException {
    if (!file.endsWith(".ttf")) return notFound();
    String variant = file.substring(0, file.length() - 4);
    for (JsonElement e : fonts) {
      JsonObject f = e.getAsJsonObject();
      if (!slug(f.get("family").getAsString()).equals(familySlug) || !strings(f.getAsJsonArray("variants")).contains(variant)) continue;
      String digits = variant.replaceAll("\\D", "");
      // Each family and variant gets one of the same two Roboto files, whereas Google Fonts serves
      // each family's own file for each variant.
      File ttf = new File(fontDir, !digits.isEmpty() && Integer.parseInt(digits) >= 600 ? "roboto_bold.ttf" : "roboto.ttf");
      if (!ttf.isFile()) return notFound();
      Reply r = new Reply();
      r.type = "font/ttf";
      r.body = Files.readAllBytes(ttf.toPath());
      return r;
    }
    return notFound();
  }

  // ---- quotes (forismatic) ----

  private Reply quote(Map<String, String> q) {
    if (!"getQuote".equals(q.getOrDefault("method", "getQuote"))) {
      return Reply.json(400, error("unknown method"));
    }
    String lang = q.getOrDefault("lang", "en");
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : quotes) if (e.getAsJsonObject().get("lang").getAsString().equals(lang)) list.add(e.getAsJsonObject());
    if (list.isEmpty()) for (JsonElement e : quotes) list.add(e.getAsJsonObject());
    int index;
    try {
      index = (int) (Long.parseLong(q.getOrDefault("key", "")) % list.size());
    } catch (NumberFormatException e) {
      index = random.nextInt(list.size());
    }
    JsonObject qt = list.get(Math.abs(index));
    String text = qt.get("text").getAsString();
    String author = qt.get("author").getAsString();
    String link = base + "quotes/" + qt.get("n").getAsInt() + "/";
    switch (q.getOrDefault("format", "json")) {
      case "text":
        return Reply.text(200, "text/plain; charset=utf-8", text + (author.isEmpty() ? "" : " (" + author + ")"));
      case "xml":
        return Reply.text(200, "application/xml; charset=utf-8", "<forismatic><quote><quoteText>" + xml(text)
            + "</quoteText><quoteAuthor>" + xml(author) + "</quoteAuthor><senderName></senderName><senderLink></senderLink><quoteLink>"
            + xml(link) + "</quoteLink></quote></forismatic>");
      default:
        JsonObject o = new JsonObject();
        o.addProperty("quoteText", text);
        o.addProperty("quoteAuthor", author);
        o.addProperty("senderName", "");
        o.addProperty("senderLink", "");
        o.addProperty("quoteLink", link);
        return Reply.json(200, o);
    }
  }

  // ---- images and pages ----

  private Reply image(String file, Map<String, String> q) {
    JsonObject ph = file.endsWith(".png") ? photo(file.substring(0, file.length() - 4)) : null;
    if (ph == null) return notFound();
    double pw = ph.get("w").getAsInt(), pheight = ph.get("h").getAsInt();
    double w = intParam(q, "w", 0, 0, 100000), h = intParam(q, "h", 0, 0, 100000);
    if (w == 0 && h == 0) w = pw;
    if (h == 0) h = w * pheight / pw;
    if (w == 0) w = h * pw / pheight;
    double scale = Math.min(1, MAX_SIDE / Math.max(w, h));
    Reply r = new Reply();
    r.type = "image/png";
    r.headers.put("Cache-Control", "public, max-age=86400");
    // Every image is one flat colour at the requested size, whereas the real services return the
    // photograph itself.
    r.body = png((int) Math.max(1, Math.round(w * scale)), (int) Math.max(1, Math.round(h * scale)),
        Integer.parseInt(ph.get("color").getAsString().substring(1), 16));
    return r;
  }

  private Reply photoPage(String n) {
    JsonObject ph = photo(n);
    if (ph == null) return notFound();
    return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + xml(ph.get("title").getAsString())
        + "</title></head><body><h1>" + xml(ph.get("title").getAsString()) + "</h1><p>by <a href=\"" + base + "u/"
        + ph.get("user").getAsString() + "\">" + xml(ph.get("name").getAsString()) + "</a></p><img src=\""
        + imageUrl(ph, 1080, 0) + "\" alt=\"" + xml(ph.get("alt").getAsString()) + "\"></body></html>");
  }

  private Reply userPage(String username) {
    StringBuilder sb = new StringBuilder();
    String name = null;
    for (JsonObject ph : all()) {
      if (!ph.get("user").getAsString().equals(username)) continue;
      name = ph.get("name").getAsString();
      sb.append("<li><a href=\"").append(base).append("p/").append(ph.get("n").getAsInt()).append("\">")
          .append(xml(ph.get("title").getAsString())).append("</a></li>");
    }
    if (name == null) return notFound();
    return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + xml(name)
        + "</title></head><body><h1>" + xml(name) + "</h1><ul>" + sb + "</ul></body></html>");
  }

  /** A PNG of w x h pixels in one RGB colour. */
  static byte[] png(int w, int h, int rgb) {
    try {
      byte[] row = new byte[1 + w * 3];
      for (int x = 0; x < w; x++) {
        row[1 + 3 * x] = (byte) (rgb >> 16);
        row[2 + 3 * x] = (byte) (rgb >> 8);
        row[3 + 3 * x] = (byte) rgb;
      }
      ByteArrayOutputStream pixels = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
        for (int y = 0; y < h; y++) z.write(row);
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
      byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0}; // 8-bit RGB, no interlace
      putInt(header, 0, w);
      putInt(header, 4, h);
      chunk(out, "IHDR", header);
      chunk(out, "IDAT", pixels.toByteArray());
      chunk(out, "IEND", new byte[0]);
      return out.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    byte[] len = new byte[4];
    putInt(len, 0, data.length);
    out.write(len);
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    out.write(t);
    out.write(data);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    byte[] c = new byte[4];
    putInt(c, 0, (int) crc.getValue());
    out.write(c);
  }

  private static void putInt(byte[] b, int at, int v) {
    b[at] = (byte) (v >>> 24);
    b[at + 1] = (byte) (v >>> 16);
    b[at + 2] = (byte) (v >>> 8);
    b[at + 3] = (byte) v;
  }

  // ---- helpers ----

  private List<JsonObject> all() {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : photos) list.add(e.getAsJsonObject());
    return list;
  }

  private JsonObject photo(String n) {
    for (JsonObject ph : all()) if (String.valueOf(ph.get("n").getAsInt()).equals(n)) return ph;
    return null;
  }

  /** Photos whose title, alt text, tags or photographer hold a word starting with each query word. */
  private List<JsonObject> search(String query) {
    List<JsonObject> out = new ArrayList<>();
    String[] words = query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
    for (JsonObject ph : all()) {
      String text = (ph.get("title").getAsString() + " " + ph.get("alt").getAsString() + " "
          + String.join(" ", strings(ph.getAsJsonArray("tags"))) + " " + ph.get("name").getAsString()).toLowerCase(Locale.ROOT);
      String[] tokens = text.split("[^\\p{L}\\p{N}]+");
      boolean all = true;
      for (String w : words) {
        if (w.isEmpty()) continue;
        String stem = w.length() > 3 && w.endsWith("s") ? w.substring(0, w.length() - 1) : w;
        boolean found = false;
        for (String t : tokens) found |= t.startsWith(stem);
        all &= found;
      }
      if (all) out.add(ph);
    }
    return out;
  }

  private static Comparator<JsonObject> byDate() {
    return Comparator.comparing(ph -> ph.get("date").getAsString());
  }

  private static Comparator<JsonObject> byLikes() {
    return Comparator.comparingInt(ph -> -ph.get("likes").getAsInt());
  }

  private static <T> List<T> slice(List<T> list, int page, int perPage) {
    long from = (long) (page - 1) * perPage;
    if (from >= list.size()) return new ArrayList<>();
    return list.subList((int) from, (int) Math.min(list.size(), from + perPage));
  }

  /** Width and height of the photo scaled so that its longer side is [side]. */
  private static int[] fit(JsonObject ph, int side) {
    double w = ph.get("w").getAsInt(), h = ph.get("h").getAsInt(), s = side / Math.max(w, h);
    return new int[] {(int) Math.round(w * s), (int) Math.round(h * s)};
  }

  private String imageUrl(JsonObject ph, int w, int h) {
    String url = base + "img/" + ph.get("n").getAsInt() + ".png";
    if (w > 0 && h > 0) return url + "?w=" + w + "&h=" + h;
    if (w > 0) return url + "?w=" + w;
    if (h > 0) return url + "?h=" + h;
    return url;
  }

  private static List<String> strings(JsonArray a) {
    List<String> out = new ArrayList<>();
    for (JsonElement e : a) out.add(e.getAsString());
    return out;
  }

  /** A family's folder name in fonts/ URLs: lower case, letters and digits only. */
  public static String slug(String family) {
    return family.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
  }

  private static int intParam(Map<String, String> q, String name, int def, int min, int max) {
    try {
      String v = q.get(name);
      return v == null ? def : Math.max(min, Math.min(max, Integer.parseInt(v.trim())));
    } catch (NumberFormatException e) {
      return def;
    }
  }

  private static Map<String, String> params(String raw) {
    Map<String, String> out = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) return out;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq);
      String v = eq < 0 ? "" : pair.substring(eq + 1);
      out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return out;
  }

  private static boolean blank(String s) {
    return s == null || s.trim().isEmpty();
  }

  private static String enc(String s) {
    return URLEncoder.encode(s, StandardCharsets.UTF_8);
  }

  private static String xml(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private static JsonObject errors(String message) {
    JsonObject o = new JsonObject();
    JsonArray a = new JsonArray();
    a.add(message);
    o.add("errors", a);
    return o;
  }

  private static JsonObject error(String message) {
    JsonObject o = new JsonObject();
    o.addProperty("error", message);
    return o;
  }

  private static Reply notFound() {
    return Reply.json(404, error("Not Found"));
  }

  /** The sample data: photos (shown by Unsplash, Pexels and Pixabay alike), Google fonts and quotes. */
  private static final String SAMPLE_DATA = """
      {"photos": [
       {"n": 1, "unsplash": "Lq7mW2a9KeE", "title": "Mountain lake at sunrise", "alt": "calm lake below snowy mountains at dawn", "tags": ["mountain", "lake", "sunrise", "nature", "water"], "user": "anasilva", "name": "Ana Silva", "color": "#4A7BA6", "w": 4000, "h": 2667, "date": "2023-05-02T08:12:00Z", "likes": 812},
       {"n": 2, "unsplash": "r3DmPl8aUtN", "title": "Red maple leaves in autumn", "alt": "branch of red maple leaves", "tags": ["autumn", "leaves", "red", "tree", "nature"], "user": "jberg", "name": "Jonas Berg", "color": "#B5361F", "w": 3000, "h": 4500, "date": "2022-10-14T15:40:00Z", "likes": 431},
       {"n": 3, "unsplash": "Cz9NiGhT4sK", "title": "City skyline at night", "alt": "lit office towers over a river at night", "tags": ["city", "skyline", "night", "lights", "building"], "user": "meitanaka", "name": "Mei Tanaka", "color": "#1C2233", "w": 5000, "h": 3333, "date": "2023-01-20T21:05:00Z", "likes": 1290},
       {"n": 4, "unsplash": "Cf4Ee2CupW0", "title": "Coffee cup on a wooden table", "alt": "white cup of coffee on a wooden table", "tags": ["coffee", "cup", "table", "wood", "morning"], "user": "ohaddad", "name": "Omar Haddad", "color": "#6B4A32", "w": 3600, "h": 2400, "date": "2021-11-03T07:30:00Z", "likes": 275},
       {"n": 5, "unsplash": "Bp5AlmSea1x", "title": "Sandy beach with palm trees", "alt": "palm trees on a sandy beach by the sea", "tags": ["beach", "palm", "sea", "sand", "summer"], "user": "anasilva", "name": "Ana Silva", "color": "#E3C58B", "w": 4200, "h": 2800, "date": "2023-07-18T12:00:00Z", "likes": 958},
       {"n": 6, "unsplash": "Sw6PnFrst2y", "title": "Snowy pine forest", "alt": "pine trees covered in snow", "tags": ["snow", "forest", "winter", "pine", "tree", "nature"], "user": "jberg", "name": "Jonas Berg", "color": "#DCE3EA", "w": 2800, "h": 4200, "date": "2022-01-09T10:20:00Z", "likes": 367},
       {"n": 7, "unsplash": "Ab7GrdPstl3", "title": "Abstract pastel gradient", "alt": "soft pink and blue gradient", "tags": ["abstract", "gradient", "pastel", "background", "texture"], "user": "meitanaka", "name": "Mei Tanaka", "color": "#F2B8C6", "w": 3000, "h": 3000, "date": "2023-03-11T16:45:00Z", "likes": 1543},
       {"n": 8, "unsplash": "Dg8GoldRtv4", "title": "Golden retriever in a field", "alt": "dog running through a grass field", "tags": ["dog", "pet", "animal", "field"], "user": "ohaddad", "name": "Omar Haddad", "color": "#C99A4B", "w": 3840, "h": 2560, "date": "2021-06-27T18:10:00Z", "likes": 702},
       {"n": 9, "unsplash": "Ds9DunSky5z", "title": "Desert dunes under blue sky", "alt": "orange sand dunes and a clear sky", "tags": ["desert", "sand", "dune", "sky"], "user": "anasilva", "name": "Ana Silva", "color": "#D98E4A", "w": 4500, "h": 3000, "date": "2022-08-30T06:55:00Z", "likes": 219},
       {"n": 10, "unsplash": "Gl0LeafTx6a", "title": "Green leaf texture close-up", "alt": "veins of a green leaf", "tags": ["leaf", "green", "texture", "nature", "macro"], "user": "meitanaka", "name": "Mei Tanaka", "color": "#3E7D3A", "w": 3000, "h": 2000, "date": "2023-09-05T09:15:00Z", "likes": 488},
       {"n": 11, "unsplash": "Bw1BrickW7b", "title": "Old brick wall", "alt": "weathered red brick wall", "tags": ["brick", "wall", "texture", "red", "background"], "user": "jberg", "name": "Jonas Berg", "color": "#8C4B3B", "w": 3264, "h": 2448, "date": "2020-12-12T13:00:00Z", "likes": 133},
       {"n": 12, "unsplash": "Fv2FlwVase8", "title": "Flowers in a glass vase", "alt": "pink tulips in a glass vase", "tags": ["flowers", "vase", "spring", "pink"], "user": "ohaddad", "name": "Omar Haddad", "color": "#E88FA8", "w": 2667, "h": 4000, "date": "2023-04-22T11:25:00Z", "likes": 611}
      ],
      "fonts": [
       {"family": "Roboto", "category": "sans-serif", "variants": ["100", "300", "regular", "italic", "500", "700", "900"], "subsets": ["cyrillic", "greek", "latin", "latin-ext"], "version": "v30", "lastModified": "2022-09-22", "popularity": 1, "trending": 6},
       {"family": "Oswald", "category": "sans-serif", "variants": ["200", "300", "regular", "500", "600", "700"], "subsets": ["cyrillic", "latin", "latin-ext"], "version": "v49", "lastModified": "2023-01-30", "popularity": 2, "trending": 4},
       {"family": "Playfair Display", "category": "serif", "variants": ["regular", "500", "600", "700", "800", "900", "italic", "700italic"], "subsets": ["cyrillic", "latin", "latin-ext", "vietnamese"], "version": "v30", "lastModified": "2022-09-22", "popularity": 3, "trending": 2},
       {"family": "Lobster", "category": "display", "variants": ["regular"], "subsets": ["cyrillic", "latin", "latin-ext", "vietnamese"], "version": "v28", "lastModified": "2022-09-23", "popularity": 5, "trending": 5},
       {"family": "Pacifico", "category": "handwriting", "variants": ["regular"], "subsets": ["cyrillic", "latin", "latin-ext", "vietnamese"], "version": "v22", "lastModified": "2023-02-02", "popularity": 6, "trending": 1},
       {"family": "Dancing Script", "category": "handwriting", "variants": ["regular", "500", "600", "700"], "subsets": ["latin", "latin-ext", "vietnamese"], "version": "v24", "lastModified": "2022-09-22", "popularity": 7, "trending": 3},
       {"family": "Roboto Mono", "category": "monospace", "variants": ["100", "300", "regular", "500", "700", "italic"], "subsets": ["cyrillic", "greek", "latin", "latin-ext", "vietnamese"], "version": "v22", "lastModified": "2022-09-22", "popularity": 4, "trending": 7}
      ],
      "quotes": [
       {"n": 1, "lang": "en", "text": "Simplicity is the ultimate sophistication.", "author": "Leonardo da Vinci"},
       {"n": 2, "lang": "en", "text": "Whatever you are, be a good one.", "author": "Abraham Lincoln"},
       {"n": 3, "lang": "en", "text": "The details are not the details. They make the design.", "author": "Charles Eames"},
       {"n": 4, "lang": "en", "text": "Creativity takes courage.", "author": "Henri Matisse"},
       {"n": 5, "lang": "en", "text": "Well begun is half done.", "author": "Aristotle"},
       {"n": 6, "lang": "en", "text": "Less is more.", "author": "Ludwig Mies van der Rohe"},
       {"n": 7, "lang": "en", "text": "Color is a power which directly influences the soul.", "author": "Wassily Kandinsky"},
       {"n": 8, "lang": "en", "text": "Have no fear of perfection, you'll never reach it.", "author": "Salvador Dali"},
       {"n": 9, "lang": "ru", "text": "Краткость — сестра таланта.", "author": "Антон Чехов"}
      ]}
      """;
}
