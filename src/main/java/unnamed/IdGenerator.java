package unnamed;

/**
 * View ids as FeedbackView names them; hands on to ViewIds.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static int generateId() {
        return ViewIds.generateId();
    }
}
