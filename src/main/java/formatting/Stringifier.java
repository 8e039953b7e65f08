package formatting;

public interface Stringifier {
   String format(Object value);
}
