package app;

import builders.ProfileBuilders;
import components.ComponentMarker;
import scopes.ProfileScope;

/**
 * Has no members; it joins the profile scope and its builder.
 */
public abstract class ProfileComponentBase
    implements ProfileScope,
        ProfileBuilders.ProfileBuilder,
        ComponentMarker {
}
