/*
 * Carries the state for one overlay: the anchor view, host state, slot layout, position and two
 * display flags, plus the shared services inherited from ComponentBase. Only pendingRequest can
 * change after construction.
 */
package unnamed;

import android.view.View;

public final class OverlayViewModel extends ComponentBase {
    public final View anchorView;
    public final HostState hostState;
    public final LayoutSpec slotConfig;

    public final int position;

    public final boolean expanded;
    public final boolean visible;


    public final EventSink eventSink;


    public PendingRequest pendingRequest;

    public OverlayViewModel(ComponentBuilder builder, View view, HostState hostState, LayoutSpec slotConfig, int position, boolean expanded, boolean visible, EventSink eventSink) {
        super(builder);
        this.anchorView = view;
        this.hostState = hostState;
        this.slotConfig = slotConfig;
        this.position = position;
        this.expanded = expanded;
        this.visible = visible;
        this.eventSink = eventSink;
    }

    public final boolean isHostReady() {
        // Short-circuits, so a null hostState or a null controller yields false instead of
        // throwing; the controller is fetched twice.
        return hostState != null && hostState.getController() != null && hostState.getController().isActive();
    }


    public final LayoutSpec getPrimarySlot() {
        // Reads the first entry of prefsStore.layoutSpecs, which is separate from the slotConfig
        // passed to the constructor.
        return prefsStore.layoutSpecs.get(0);
    }
}
