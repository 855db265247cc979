/*
 * One process-wide instance, created when the class loads, keeps the current user id; the volatile
 * field makes a login written on one thread visible to readers on others.
 */
package unnamed;

/**
 * Holds the signed-in user of the game session.
 */
public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    private volatile String user;

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    /**
     * @return the signed-in user's id, or null while nobody is signed in.
     */
    public String getUser() {
        return user;
    }

    /**
     * Called when a login completes; null signs the user out.
     */
    public void setUser(String user) {
        this.user = user;
    }
}
