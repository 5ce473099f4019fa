/*
 * Reads the whole response body as text and parses a Byte; "200" or non-numeric text throws
 * NumberFormatException.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class ByteResponseConverter implements Converter<ResponseBody, Byte> {
  public static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

  @Override public Byte convert(ResponseBody value) throws IOException {
    return Byte.valueOf(value.string());
  }
}
