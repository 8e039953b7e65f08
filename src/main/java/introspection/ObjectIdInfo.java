package introspection;

import Hf.h0_2;

public final class ObjectIdInfo {
    public static final ObjectIdInfo f = new ObjectIdInfo(Rf.x_2.F, Object.class, null, false, null);
    public final boolean alwaysAsId;
    public final Class generatorType;
    public final Rf.x_2 propName;
    public final Class c;
    public final Class scope;

    public ObjectIdInfo(Rf.x_2 propName, Class scope, Class generatorType, boolean alwaysAsId, Class type) {
        this.propName = propName;
        this.scope = scope;
        this.generatorType = generatorType;
        this.alwaysAsId = alwaysAsId;
        this.c = type == null ? h0_2.class : type;
    }

    @Override
    public final String toString() {
        return "ObjectIdInfo: propName=" + this.propName + ", scope=" + jg.f_2.z(this.scope) + ", generatorType=" + jg.f_2.z(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
    }
}
