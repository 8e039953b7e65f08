package json;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListValue extends TypeToken<List<? extends String>> {
}
