/*
 * Callback for a download button click, with view-relative and raw screen coordinates and the
 * click type.
 */
package unnamed;

import android.view.View;

/**
 * Told of a click on a download button, with where it landed in the view and on the screen.
 */
public interface DownloadClickListener {

    void onClick(View view, float x, float y, float rawx, float rawy, AdConstants.ClickType clickType);
}
