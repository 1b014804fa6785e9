package cm.largeboard;

import server.ApiServer;

/** Starts the API server stand-in once per JVM and sends the app's plain-HTTP hosts to it through the JVM proxy settings. */
public final class ApiServerRule {
    private static int port;

    private ApiServerRule() {
    }

    public static synchronized int start() throws Exception {
        if (port == 0) {
            port = ApiServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        return port;
    }
}
