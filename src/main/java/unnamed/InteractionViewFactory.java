/*
 * Adds a transparent layer to the parent only when the ad's interaction type is shake, and ties
 * shake sensing to that layer's attach state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds the layer an interaction needs over the video: for a shake, a transparent layer that
 * touches pass through; while it is attached the helper senses the shake. A slide needs none.
 */
public final class InteractionViewFactory {

    private InteractionViewFactory() {
    }

    /**
     * Adds the layer to parent, with viewId or, for -1, a new id. listener is the one the helper
     * already reports to. Returns the layer's id, or -1 when nothing was added.
     */
    public static int addInteractionView(InteractionListener listener, int viewId, AdRequest ad,
                                         Context context, ViewGroup parent, InteractionViewHelper helper) {
        InteractionSetting setting = ad.getInteractionSetting();
        // No setting, no interaction or a slide returns -1 (View.NO_ID) and adds nothing.
        if (setting == null || setting.getInteractionType() != InteractionSetting.INTERACTION_SHAKE) {
            return View.NO_ID;
        }
        View layer = new View(context);
        layer.setId(viewId != View.NO_ID ? viewId : ViewIdGenerator.generateViewId());
        // The listener is registered before addView, so attaching to a window that is already
        // showing starts sensing at once.
        layer.addOnAttachStateChangeListener(helper);
        parent.addView(layer);
        return layer.getId();
    }
}
