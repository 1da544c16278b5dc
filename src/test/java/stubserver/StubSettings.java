package stubserver;

/** Test-only: changes one of the backend's seeded settings, as an operator would. */
public final class StubSettings {
    private StubSettings() {
    }

    public static void set(StubBackend backend, String key, Object value) throws Exception {
        backend.settings.put(key, value);
    }
}
