package app;

import components.ComponentMarker;
import managers.RetainedManagers;
import managers.ScopedManagers;
import scopes.AnalyticsScope;

/**
 * Has no members; it joins the analytics scope and its manager entries.
 */
public abstract class AnalyticsComponentBase
    implements AnalyticsScope,
        RetainedManagers.AnalyticsEntry,
        ScopedManagers.AnalyticsScoped,
        ComponentMarker {
}
