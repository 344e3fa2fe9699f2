package app;

import components.ComponentMarker;
import app.injection.FirebaseServiceInjector;
import scopes.ViewScope;

/**
 * Has no members; it joins the view scope and the Firebase service injector.
 */
public abstract class ViewComponentBase
    implements FirebaseServiceInjector,
        ViewScope,
        ComponentMarker {
}
