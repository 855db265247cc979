package unnamed;

/**
 * An event of an ad, handed on to its {@link AdEventListener}.
 */
public class AdEvent {
}
