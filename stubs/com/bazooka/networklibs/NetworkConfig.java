// Plain stand-in for the maker's network library, which no registry serves: keeps the server
// address and mode; nothing here connects to it.
package com.bazooka.networklibs;

public class NetworkConfig {
    private static String serverEndpoint;
    private static boolean devMode;

    public static void init(String endpoint, boolean isDevMode) {
        serverEndpoint = endpoint;
        devMode = isDevMode;
    }
}
