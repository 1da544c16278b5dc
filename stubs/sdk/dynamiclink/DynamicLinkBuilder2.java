// Stand-in for a dynamic-link service's entry point (the service can't be had): hands out link builders.
package dynamiclink;

public final class DynamicLinkBuilder2 {

    private static final DynamicLinkBuilder2 instance = new DynamicLinkBuilder2();

    private DynamicLinkBuilder2() {
    }

    public static DynamicLinkBuilder2 getInstance() {
        return instance;
    }

    public DynamicLinkBuilder.Builder createDynamicLink() {
        return new DynamicLinkBuilder.Builder();
    }
}
