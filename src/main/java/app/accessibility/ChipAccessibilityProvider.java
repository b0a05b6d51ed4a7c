/*
 * Exposes the chip's virtual accessibility children through ClipHolder's node-provider callbacks,
 * reading and writing focus state held in the shared ChipAccessibilityHelper. Focus queries return
 * the node of the helper's accessibility-focus or keyboard-focus id. Node requests wrap the
 * helper's stored node info. Actions go either to the host view (id -1) or to the helper and the
 * chip for virtual children. Integer.MIN_VALUE marks that no child holds focus, and both paths
 * that clear focus write it back before sending the cleared event.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import app.chip.ChipAccessibilityHelper;
import app.ui.ClipHolder;
import app.ui.node.AccessibilityNode;
import app.ui.view.ViewCompatHelper;

import com.google.android.material.chip.Chip;

public final class ChipAccessibilityProvider extends ClipHolder {
    public final ChipAccessibilityHelper host;

    public ChipAccessibilityProvider(ChipAccessibilityHelper helper) {
        super(9);
        host = helper;
    }

    @Override
    public final AccessibilityNode findFocus(int type) {
        int id;
        // FOCUS_ACCESSIBILITY selects the accessibility-focus id; any other focus type falls back
        // to the keyboard-focus id.
        if (type == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY) {
            id = host.accessibilityFocusedId;
        } else {
            id = host.keyboardFocusedId;
        }
        // With no focused child the result is null rather than a node for the marker value.
        if (id == Integer.MIN_VALUE) {
            return null;
        }
        return this.createNodeInfo(id);
    }

    @Override
    public final AccessibilityNode createNodeInfo(int id) {
        // The result wraps a new AccessibilityNodeInfo obtained from the helper's stored info, so
        // the caller gets its own instance rather than the one the helper keeps.
        AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain(host.getVirtualNode(id).info);
        return new AccessibilityNode(nodeInfo);
    }

    @Override
    public final boolean performAction(int id, int action, Bundle args) {
        ChipAccessibilityHelper host = this.host;
        View view = host.view;
        boolean performed;
        // -1 addresses the host view itself, other ids are virtual children
        if (id != -1) {
            boolean check = true;
            // The action codes are the AccessibilityNodeInfo constants: 1 focus, 2 clear focus, 64
            // accessibility focus, 128 clear accessibility focus and 16 click. Any other action on
            // a virtual child returns false.
            if (action != 1) {
                if (action != 2) {
                    performed = false;
                    if (action != 64) {
                        if (action != 128) {
                            if (action == 16) {
                                Chip chip = host.chip;
                                // Child 0 gets the chip's normal click. Ids other than 0 and 1
                                // fall through and return false.
                                if (id == 0) {
                                    return chip.performClick();
                                }
                                if (id == 1) {
                                    // Child 1 plays the click sound and calls the listener held in
                                    // chip.h directly instead of performing a view click. It
                                    // returns true only when that listener exists, and it sends
                                    // TYPE_VIEW_CLICKED for id 1 through chip.r only when chip.s_3
                                    // is set.
                                    chip.playSoundEffect(0);
                                    View.OnClickListener clickListener = chip.h;
                                    if (clickListener != null) {
                                        clickListener.onClick(chip);
                                        performed = true;
                                    }

                                    if (chip.s_3) {
                                        chip.r.sendEvent(1, AccessibilityEvent.TYPE_VIEW_CLICKED);
                                    }
                                }
                            }
                            return performed;
                        }
                        // Clearing succeeds only for the child that currently holds accessibility
                        // focus. For any other id nothing changes and the action returns false.
                        if (host.accessibilityFocusedId == id) {
                            host.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            host.sendEvent(id, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        } else {
                            check = false;
                        }
                    } else {
                        AccessibilityManager manager = host.accessibilityManager;
                        // Accessibility focus is granted only while touch exploration is enabled.
                        // If it is off, or the child already has focus, the action returns false.
                        if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                            int focusedId = host.accessibilityFocusedId;
                            if (focusedId != id) {
                                // The previous holder is cleared and sent FOCUS_CLEARED first, so
                                // at most one child reports accessibility focus. Each invalidate
                                // requests a redraw for the change.
                                if (focusedId != Integer.MIN_VALUE) {
                                    host.accessibilityFocusedId = Integer.MIN_VALUE;
                                    host.view.invalidate();
                                    host.sendEvent(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                                }

                                host.accessibilityFocusedId = id;
                                view.invalidate();
                                host.sendEvent(id, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                            } else {
                                check = false;
                            }
                        } else {
                            check = false;
                        }
                    }
                    performed = check;
                } else {
                    // Action 2 goes to host.clickVirtual and action 1 to host.focusVirtual; their
                    // results are returned unchanged.
                    performed = host.clickVirtual(id);
                }
            } else {
                performed = host.focusVirtual(id);
            }
        } else {
            // Actions on the host view are handed to ViewCompatHelper with the original action and
            // arguments.
            performed = ViewCompatHelper.performAccessibilityAction(view, action, args);
        }
        return performed;
    }
}
