package app.util.converter;

import g.k0;

import java.io.IOException;

import retrofit2.Converter;

public final class DoubleResponseConverter implements Converter<k0, Double> {
  public static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

  @Override public Double convert(k0 value) throws IOException {
    // Leading and trailing whitespace is allowed. Other non-numeric text throws
    // NumberFormatException.
    return Double.valueOf(value.string());
  }
}
