package json;

import java.util.List;

import types.GenericTypeHolder;

public final class StringListValue extends GenericTypeHolder<List<? extends String>> {
}
