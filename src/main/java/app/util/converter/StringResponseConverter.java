/*
 * Returns the whole response body as a String, read in full and not parsed further.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class StringResponseConverter implements Converter<ResponseBody, String> {
  public static final StringResponseConverter INSTANCE = new StringResponseConverter();

  @Override public String convert(ResponseBody value) throws IOException {
    return value.string();
  }
}
