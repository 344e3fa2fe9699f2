package app;

import builders.ComponentBuilders;
import components.ComponentMarker;
import dashboard.DashboardFragmentInjector;
import fragments.FragmentComponentBuilder;
import scopes.ServiceScope;

/**
 * Has no members; it joins the service scope, the dashboard fragment injector and the builders.
 */
public abstract class ServiceComponentBase
    implements DashboardFragmentInjector,
        FragmentComponentBuilder,
        ServiceScope,
        ComponentBuilders.ServiceBuilder,
        ComponentMarker {
}
