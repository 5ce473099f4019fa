package app.util.converter;

import g.k0;

import java.io.IOException;

import retrofit2.Converter;

public final class LongResponseConverter implements Converter<k0, Long> {
  public static final LongResponseConverter INSTANCE = new LongResponseConverter();

  @Override public Long convert(k0 value) throws IOException {
    // Whitespace, decimals or values beyond the long range throw NumberFormatException.
    return Long.valueOf(value.string());
  }
}
