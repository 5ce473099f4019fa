package app.util.converter;

import g.k0;

import java.io.IOException;

import retrofit2.Converter;

public final class StringResponseConverter implements Converter<k0, String> {
  public static final StringResponseConverter INSTANCE = new StringResponseConverter();

  @Override public String convert(k0 value) throws IOException {
    // Returns the whole text unchanged, without parsing.
    return value.string();
  }
}
