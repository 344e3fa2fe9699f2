/*
 * Service-scoped Hilt component type with no members that also carries the FirebaseServiceInjector
 * injection method.
 */
package app;

import app.injection.FirebaseServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase
    implements FirebaseServiceInjector,
        ServiceComponent,
        GeneratedComponent {
}
