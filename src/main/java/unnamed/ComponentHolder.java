/*
 * Groups a View with its HostState, EventDispatcher and LayoutSpec as final references, and wraps
 * a set of component references in a new ComponentSet on request.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public class ComponentHolder {

  public final View view;
  public final HostState viewManager;
  public final EventDispatcher eventDispatcher;
  public final LayoutSpec layoutSpec;

  public ComponentHolder(View view,HostState viewManager,EventDispatcher eventDispatcher,LayoutSpec layoutSpec) {
    this.view = view;
    this.viewManager = viewManager;
    this.eventDispatcher = eventDispatcher;
    this.layoutSpec=layoutSpec;
  }

  /**
   * Each call builds a fresh ComponentSet from the given set alone; none of this holder's fields
   * are passed to it.
   */
  public ComponentSet createComponentSet(Set<ComponentRef<ComponentType>> set) {
    return new ComponentSet(set);
  }
}
