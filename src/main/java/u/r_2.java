package u;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records anchor positions in first-insertion order; re-adding an anchor replaces its position but
 * keeps its place.
 */
public final class r_2 {
    private final Map<Object, Float> a = (Map)new LinkedHashMap();

    public final void a(Object anchor, float position) {
        this.a.put(anchor, position);
    }

    public final Map<Object, Float> b() {
        return this.a;
    }
}
