/*
 * Local backend stand-in used to run the app under Robolectric: not the real backend. A plain HTTP
 * server on 127.0.0.1 that answers the endpoints the app calls, computed from the request and an
 * in-memory state seeded from stubs/backend/backend-data.json.
 *
 *   BackendServer server = BackendServer.start(0);   // 0 = a free port
 *   ... point the app at server.baseUrl() ...
 *   server.state().devices();                         // what the app did
 *   server.stop();
 *
 * Manual run: java -cp <classes>:<gson jar> backend.BackendServer [port] [data file]
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final BackendState state;

    private final PlacesEndpoints places;

    private BackendServer(HttpServer http, ExecutorService executor, BackendState state) throws IOException {
        this.http = http;
        this.executor = executor;
        this.state = state;
        places = new PlacesEndpoints(state);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the default seed data. */
    public static BackendServer start(int port) throws IOException {
        return start(port, SeedData.load());
    }

    /** Starts with the seed data of the given file. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        return start(port, SeedData.load(Paths.get(dataFile)));
    }

    private static BackendServer start(int port, SeedData seed) throws IOException {
        BackendState state = new BackendState(seed);
        Router router = new Router(state);
        new DeviceEndpoints(state).register(router);
        new LoginEndpoints(state).register(router);
        new ChargingPointEndpoints(state).register(router);
        new MapEndpoints(state).register(router);
        new AccountEndpoints(state).register(router);
        new FavouriteEndpoints(state, new ChargingPointEndpoints(state)).register(router);
        new ReportEndpoints(state).register(router);
        new BillingEndpoints(state).register(router);
        new ChargeSessionEndpoints(state, new ChargingPointEndpoints(state)).register(router);
        new SessionEndpoints(state).register(router);
        new StationEndpoints(state).register(router);
        new CardEndpoints(state).register(router);

        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", router::handle);
        ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        return new BackendServer(http, executor, state);
    }

    public BackendState state() {
        return state;
    }

    public String host() {
        return http.getAddress().getAddress().getHostAddress();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the base URL for Retrofit. */
    public String baseUrl() {
        return "http://" + host() + ":" + port() + "/";
    }

    /** The base URL of the Places stand-in (PlacesEndpoints) beside it. */
    public String placesBaseUrl() {
        return places.baseUrl();
    }

    public void stop() {
        try {
            places.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = args.length > 1 ? start(port, args[1]) : start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on " + server.baseUrl() + " (Ctrl-C stops it)");
    }
}
