// Part of the server stand-in (stands in for the app's real server): a group of routes.
package server;

/** A module registers its routes on a fresh server; its fields may hold module state. */
public interface Module {

    void register(StubServer server);
}
