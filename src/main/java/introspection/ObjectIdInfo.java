/*
 * Immutable holder for Jackson object identity settings: a property name, a scope class, a
 * generator class, an always-as-id flag and a class c that falls back to SimpleObjectIdResolver.
 * The shared instance f uses PropertyName.NO_NAME, Object scope, no generator, false and the
 * fallback.
 */
package introspection;

import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.util.ClassUtil;

public final class ObjectIdInfo {
    public static final ObjectIdInfo f = new ObjectIdInfo(PropertyName.NO_NAME, Object.class, null, false, null);
    public final boolean alwaysAsId;
    public final Class generatorType;
    public final PropertyName propName;
    public final Class c;
    public final Class scope;

    public ObjectIdInfo(PropertyName propName, Class scope, Class generatorType, boolean alwaysAsId, Class type) {
        this.propName = propName;
        this.scope = scope;
        this.generatorType = generatorType;
        this.alwaysAsId = alwaysAsId;
        // Because a null type is replaced, c is never null.
        this.c = type == null ? SimpleObjectIdResolver.class : type;
    }

    @Override
    public final String toString() {
        // c is left out of this text.
        return "ObjectIdInfo: propName=" + this.propName + ", scope=" + ClassUtil.nameOf(this.scope) + ", generatorType=" + ClassUtil.nameOf(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
    }
}
