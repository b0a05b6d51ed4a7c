package app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then every view below it.
suspend fun SequenceScope<View>.onViewChildren(view: View) {
    // The root comes first, so a plain View still yields itself.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
