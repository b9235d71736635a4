/*
 * Stands in for the app's backend, which can't be had: the one place where the per-area endpoint classes
 * register their routes (each adds a line here, e.g. `UserEndpoints.register(s, st);`).
 */
package stub.server;

final class Endpoints {

    private Endpoints() {
    }

    static void registerAll(StubServer s, State st) {
        UserEndpoints.register(s, st);
        AccountEndpoints.register(s, st);
        HomeEndpoints.register(s, st);
        PublishEndpoints.register(s, st);
        StartTabsEndpoints.register(s, st);
        SocialEndpoints.register(s, st);
        MoneyEndpoints.register(s, st);
        JoinEndpoints.register(s, st);
        OrderEndpoints.register(s, st);
    }
}
