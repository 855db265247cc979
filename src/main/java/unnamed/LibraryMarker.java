/*
 * Empty marker interface whose RestrictTo LIBRARY annotation limits its callers to its library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
