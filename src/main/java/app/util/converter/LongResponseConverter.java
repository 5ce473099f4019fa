/*
 * Reads the whole response body as text and parses a Long; non-numeric or out-of-range text throws
 * NumberFormatException.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class LongResponseConverter implements Converter<ResponseBody, Long> {
  public static final LongResponseConverter INSTANCE = new LongResponseConverter();

  @Override public Long convert(ResponseBody value) throws IOException {
    return Long.valueOf(value.string());
  }
}
