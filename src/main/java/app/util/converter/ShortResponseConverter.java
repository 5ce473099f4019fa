package app.util.converter;

import g.k0;

import java.io.IOException;

import retrofit2.Converter;

public final class ShortResponseConverter implements Converter<k0, Short> {
  public static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

  @Override public Short convert(k0 value) throws IOException {
    // Text outside -32768..32767 or non-numeric throws NumberFormatException.
    return Short.valueOf(value.string());
  }
}
