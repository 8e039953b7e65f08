// Stands in for the tracing library's (Datadog, not served) IdGenerationStrategy under the name the release build
// left it: a source of positive random ids (identifiers.IdGenerator, PositiveRandomSource); [nextId] wraps
// [nextValue] as an unsigned 64-bit id.
package idgen;

import identifiers.Identifier;
import identifiers.UnsignedId;

public abstract class IdSource {
    public Identifier nextId() {
        return UnsignedId.fromLong(nextValue());
    }

    public abstract long nextValue();
}
