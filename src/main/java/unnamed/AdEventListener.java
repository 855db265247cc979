/*
 * Single-method sink that BaseAdController.setListener registers for a controller's AdEvents.
 */
package unnamed;

/**
 * Receives the events of an ad.
 */
public interface AdEventListener {
    void onEvent(AdEvent event);
}
