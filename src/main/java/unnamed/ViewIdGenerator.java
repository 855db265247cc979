/*
 * Delegates to ViewIds.generateId, so ids from both classes come from one platform sequence.
 */
package unnamed;

/**
 * Ids for views built in code, so layout rules can refer to them; hands on to ViewIds.
 */
public final class ViewIdGenerator {

    private ViewIdGenerator() {
    }

    public static int generateViewId() {
        return ViewIds.generateId();
    }
}
