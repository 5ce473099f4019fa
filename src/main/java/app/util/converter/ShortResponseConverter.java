/*
 * Reads the whole response body as text and parses a Short, which accepts only -32768 to 32767;
 * "40000" throws NumberFormatException.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class ShortResponseConverter implements Converter<ResponseBody, Short> {
  public static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

  @Override public Short convert(ResponseBody value) throws IOException {
    return Short.valueOf(value.string());
  }
}
