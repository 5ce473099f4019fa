package app.util.converter;

import g.k0;

import java.io.IOException;

import retrofit2.Converter;

public final class IntegerResponseConverter implements Converter<k0, Integer> {
  public static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

  @Override public Integer convert(k0 value) throws IOException {
    // Whitespace, decimals or values beyond the int range throw NumberFormatException.
    return Integer.valueOf(value.string());
  }
}
