package app.util.converter;

import g.k0;

import java.io.IOException;

import retrofit2.Converter;

public final class FloatResponseConverter implements Converter<k0, Float> {
  public static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

  @Override public Float convert(k0 value) throws IOException {
    // Leading and trailing whitespace is allowed. Other non-numeric text throws
    // NumberFormatException.
    return Float.valueOf(value.string());
  }
}
