/*
 * Reads the whole response body as text and parses a Float; text such as "1e40" becomes Infinity
 * instead of failing.
 */
package app.util.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class FloatResponseConverter implements Converter<ResponseBody, Float> {
  public static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

  @Override public Float convert(ResponseBody value) throws IOException {
    return Float.valueOf(value.string());
  }
}
