/*
 * Checks, under Robolectric, how a minimal BaseAdContainer subclass routes a show request and a
 * forwarded event. showInContainer hands the container view to the installed AdBridge and stamps
 * lastShownTime, or reports an AdError when there is no container. forwardEvent reaches a listener
 * only once one is set. One list records views, errors and events in call order, so the later
 * assertions index into it by position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdContainerTest {

    /**
     * Gives the abstract base a requestAd that does nothing, so the show and forward paths run
     * without loading anything.
     */
    static class Container extends BaseAdContainer {
        Container(Activity activity) {
            super(activity, new AdRequestOptions());
        }

        @Override
        public void requestAd(AdRequest request, long lastLoadFailedTime) {
        }
    }

    /**
     * JUnit builds a new test instance for each test, so this list always starts empty.
     */
    private final List<Object> shown = new ArrayList<>();
    private final Container ad = new Container(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void showInContainerHandsContainerToBridgeOrReportsError() {
        // No handler is set yet, so this call must leave lastShownTime at 0.
        ad.showInContainer();
        assertEquals(0, ad.lastShownTime);

        ad.setHandler(new AdBridge() {
            @Override
            public void onShow(View view) {
                shown.add(view);
            }

            @Override
            public void onError(AdError error) {
                shown.add(error);
            }
        });
        long before = System.currentTimeMillis();
        ad.showInContainer();
        assertSame(ad.container, shown.get(0));
        assertTrue(ad.lastShownTime >= before && ad.lastShownTime <= System.currentTimeMillis());

        // Resetting the timestamp and dropping the container brings out the error path: the error
        // lands at index 1, after the view at index 0.
        ad.lastShownTime = 0;
        ad.container = null;
        ad.showInContainer();
        AdError error = (AdError) shown.get(1);
        assertEquals(40218, error.code);
        assertEquals("没有广告，建议过一会儿重试", error.message);
        assertEquals(0, ad.lastShownTime);
    }

    @Test
    public void forwardEventReachesListenerOrIsDropped() {
        AdEvent event = new AdEvent();
        // This event is sent before any listener exists and is dropped, so the list ends with
        // exactly one entry.
        ad.forwardEvent(event);
        ad.setListener(shown::add);
        ad.forwardEvent(event);
        assertEquals(List.of(event), shown);
    }
}
