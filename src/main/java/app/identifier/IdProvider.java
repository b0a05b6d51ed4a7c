/*
 * Contract for identifier sources: an availability check, optional binding, then the identifier
 * lookup.
 */
package app.identifier;

import android.content.Context;

public interface IdProvider {

    boolean isAvailable(Context context);

    String getIdentifier(Context context);

    boolean bindService(Context context);
}
